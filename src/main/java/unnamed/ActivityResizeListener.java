/*
 * Adapts a LiveChatActivity into a ResizeFrameLayout.OnSizeChangeListener that forwards the four
 * values of each size notification to LiveChatActivity.dispatchVideoRect.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.view.ResizeFrameLayout;

 public final class ActivityResizeListener implements ResizeFrameLayout.OnSizeChangeListener {

    private final LiveChatActivity activity;

    private ActivityResizeListener(LiveChatActivity activity){
        this.activity = activity;
    }

    public static ResizeFrameLayout.OnSizeChangeListener create(LiveChatActivity activity) {
        return new ActivityResizeListener(activity);

    }

    @Override
    public void notifySizeChanged(int l, int t, int r, int b){
        // The values keep the order in which they were received; swapping any two here would hand
        // the dispatcher the wrong edges without any error.
        LiveChatActivity.dispatchVideoRect(activity, l,t,r,b);
    }


}
