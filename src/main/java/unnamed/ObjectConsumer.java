package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;

 public final class ObjectConsumer implements dgq {
    /**
     * Holds no state, so one shared instance serves every caller without an activity reference.
     */
    private static final ObjectConsumer instance = new ObjectConsumer();

    private ObjectConsumer(){}

    public static dgq getInstance() {
       return instance;
   }

    @Override
    public void call(Object object) {
        LiveChatActivity.handleResult(object);
    }


}
