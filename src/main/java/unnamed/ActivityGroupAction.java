/*
 * Wraps a LiveChatActivity and a PBGroup into an rx Action0, so that invoking call later forwards
 * both captured values to the static LiveChatActivity.dispatchUpdateGroup.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import rx.functions.Action0;

public final class ActivityGroupAction implements Action0 {

    private  final LiveChatActivity activity;
    private final PBGroup group;

    private ActivityGroupAction(LiveChatActivity activity,PBGroup group){
           this.activity = activity;
           this.group = group;
       }

    /**
     * Each call builds a new action; the group is fixed at this point and cannot be changed before
     * call runs.
     */
    public static Action0 create(LiveChatActivity activity , PBGroup group) {
           return new ActivityGroupAction(activity, group);
       }

    @Override public void call() {
           LiveChatActivity.dispatchUpdateGroup(activity, group);
       }
}
