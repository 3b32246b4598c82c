/*
 * Binds one RedPackListActivity so that each click, with its view, goes to the activity's static
 * dispatchSendClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.video.RedPackListActivity;

/**
 * The resend button's click on the red pack detail page.
 */
public final class RedPackListSendClickListener implements View.OnClickListener {
    private final RedPackListActivity activity;

    /**
     * Private, so instances come only from create.
     */
    private RedPackListSendClickListener(RedPackListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RedPackListActivity activity) {
        return new RedPackListSendClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        RedPackListActivity.dispatchSendClick(activity, v);
    }
}
