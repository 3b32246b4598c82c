package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;

public final class ActivityLongConsumer implements  dgq {
    private final LiveChatActivity activity;

    private ActivityLongConsumer(LiveChatActivity activity){
        this.activity = activity ;
    }

    public static dgq create(LiveChatActivity activity) {
        return new ActivityLongConsumer(activity);

    }

    @Override
    public void call(Object i){
        // The cast throws ClassCastException for any value that is not a Long, including an
        // Integer.
        LiveChatActivity.dispatchTimerTick(activity, (Long) i);

    }


}
