package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.mall.MallRecordActivity;

/**
 * Click listener for the loading view's retry button; the click goes to the record screen through
 * its static bridge.
 */
public final class MallRecordRetryClickListener implements View.OnClickListener {
    private final MallRecordActivity activity;

    private MallRecordRetryClickListener(MallRecordActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MallRecordActivity activity) {
        return new MallRecordRetryClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        MallRecordActivity.handleRetryClick(activity, view);
    }
}
