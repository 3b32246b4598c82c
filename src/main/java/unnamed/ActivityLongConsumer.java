/*
 * Adapts a LiveChatActivity into an untyped rx Action1 whose call casts each received value to
 * Long and forwards it to LiveChatActivity.dispatchTimerTick.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import rx.functions.Action1;

public final class ActivityLongConsumer implements  Action1 {
    private final LiveChatActivity activity;

    private ActivityLongConsumer(LiveChatActivity activity){
        this.activity = activity ;
    }

    public static Action1 create(LiveChatActivity activity) {
        return new ActivityLongConsumer(activity);

    }

    @Override
    public void call(Object i){
        // The raw Action1 accepts any Object, so a non-null value that is not a Long throws
        // ClassCastException here.
        LiveChatActivity.dispatchTimerTick(activity, (Long) i);

    }


}
