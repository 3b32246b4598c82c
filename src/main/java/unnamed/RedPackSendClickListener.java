/*
 * Binds one RedPackActivity so that each click, with its view, goes to the activity's static
 * dispatchSendClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.video.RedPackActivity;

/**
 * The send button's click on the send-red-pack page.
 */
public final class RedPackSendClickListener implements View.OnClickListener {
    private final RedPackActivity activity;

    /**
     * Private, so instances come only from create.
     */
    private RedPackSendClickListener(RedPackActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RedPackActivity activity) {
        return new RedPackSendClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        RedPackActivity.dispatchSendClick(activity, v);
    }
}
