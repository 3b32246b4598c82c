package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.video.RedPackListActivity;

/**
 * The resend button's click on the red pack detail page.
 */
public final class RedPackListClickFactory implements View.OnClickListener {
    private final RedPackListActivity activity;

    private RedPackListClickFactory(RedPackListActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(RedPackListActivity activity) {
        return new RedPackListClickFactory(activity);
    }

    @Override
    public void onClick(View v) {
        RedPackListActivity.dispatchSendClick(activity, v);
    }
}
