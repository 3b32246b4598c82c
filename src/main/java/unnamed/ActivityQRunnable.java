/*
 * Wraps a LiveChatActivity in a Runnable, so that LiveChatActivity.dispatchExpandVideo can be
 * handed to anything that accepts a Runnable and invoked later.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;

public final class ActivityQRunnable implements Runnable {
    private final LiveChatActivity activity;

    private ActivityQRunnable(LiveChatActivity activity){
        this.activity = activity;
    }

    /**
     * Each create call returns a distinct instance holding the same activity reference.
     */
    public static Runnable create(LiveChatActivity activity) {
        return new ActivityQRunnable(activity);

    }

    @Override
    public void run(){
        LiveChatActivity.dispatchExpandVideo(activity);
    }
}
