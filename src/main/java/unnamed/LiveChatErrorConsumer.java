/*
 * Provides one shared, stateless rx Action1 that casts each received object to Throwable and
 * passes it to LiveChatActivity.logThrowable.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import rx.functions.Action1;

 public final class LiveChatErrorConsumer implements Action1 {

     /**
      * Created when the class loads; because it holds no state, one instance can serve every
      * subscriber.
      */
     private static final LiveChatErrorConsumer instance = new LiveChatErrorConsumer() ;

    private  LiveChatErrorConsumer(){} ;

    public static Action1 getInstance() {
            return instance;
       }

     @Override public void call(Object o) {
           // An argument that is not a Throwable throws ClassCastException here.
           LiveChatActivity.logThrowable((Throwable) o);
       }
}
