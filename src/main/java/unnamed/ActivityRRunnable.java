/*
 * Wraps a LiveChatActivity in a Runnable, so that LiveChatActivity.dispatchCollapseVideo can be
 * handed to anything that accepts a Runnable and invoked later.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;

 public final class ActivityRRunnable implements Runnable {
    private final LiveChatActivity activity;

    private ActivityRRunnable(LiveChatActivity activity){
        this.activity = activity;
    }

    /**
     * Each create call returns a distinct instance holding the same activity reference.
     */
    public static Runnable create(LiveChatActivity activity) {
        return new ActivityRRunnable(activity);

    }

    @Override
    public void run(){
        LiveChatActivity.dispatchCollapseVideo(activity);
    }
}
