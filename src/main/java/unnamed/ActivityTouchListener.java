/*
 * Adapts a LiveChatActivity into a VideoPlayer.TouchInterceptor, passing every intercepted
 * MotionEvent to LiveChatActivity.dispatchTouch together with the captured activity.
 */
package unnamed;

import android.view.MotionEvent;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.view.VideoPlayer;

 public final class ActivityTouchListener implements VideoPlayer.TouchInterceptor {
    private final LiveChatActivity activity;

    private ActivityTouchListener(LiveChatActivity activity) {
           this.activity = activity;
       }

    public static VideoPlayer.TouchInterceptor create(LiveChatActivity activity) {
           return new ActivityTouchListener(activity);
       }

    /**
     * The method returns void, so this hook reports no handled or unhandled result to its caller;
     * it only forwards the event.
     */
    @Override public void onInterceptTouch(MotionEvent event) {
         LiveChatActivity.dispatchTouch(activity, event);
       }
}
