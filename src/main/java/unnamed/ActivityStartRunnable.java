/*
 * Packages a LiveChatActivity as a Runnable whose run calls the static
 * LiveChatActivity.dispatchFetchGroupDetail. No other state is captured, so repeated runs make the
 * same call each time.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;

public final class ActivityStartRunnable implements Runnable {

    private final LiveChatActivity activity ;

    private ActivityStartRunnable(LiveChatActivity activity){
        this.activity = activity;
    }


    public static Runnable create(LiveChatActivity activity) {
        return new ActivityStartRunnable(activity);

    }

    @Override
    public void run(){
        LiveChatActivity.dispatchFetchGroupDetail(activity);
    }
}
