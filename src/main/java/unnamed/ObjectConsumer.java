/*
 * Supplies a single shared, stateless rx Action1 that forwards each received object, without a
 * cast, to the static LiveChatActivity.handleResult.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import rx.functions.Action1;

 public final class ObjectConsumer implements Action1 {
    /**
     * One instance is enough because nothing is captured per use.
     */
    private static final ObjectConsumer instance = new ObjectConsumer();

    private ObjectConsumer(){}

    public static Action1 getInstance() {
       return instance;
   }

    @Override
    public void call(Object object) {
        LiveChatActivity.handleResult(object);
    }


}
