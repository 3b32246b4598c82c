/*
 * Adapts a LiveChatActivity into an untyped rx Action1 that hands every received object to
 * LiveChatActivity.dispatchRewardTimes together with the captured activity.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import rx.functions.Action1;

public final class ActivityObjectConsumer implements Action1 {
    private final LiveChatActivity activity;

    private ActivityObjectConsumer(LiveChatActivity activity){
           this.activity = activity;
       }

    public static Action1 create(LiveChatActivity activity) {
           return  new ActivityObjectConsumer(activity);
       }

    @Override
    public void call(Object event) {
           // There is no cast, so any value type, including null, reaches the dispatcher
           // unchanged.
           LiveChatActivity.dispatchRewardTimes(activity, event);
       }

     }
