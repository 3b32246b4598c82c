/*
 * Click listener that sends every click to FinishScoreActivity.onRetryClick, along with the
 * activity it was created for and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity;

public final class FinishScoreClickListener implements View.OnClickListener {
    private final FinishScoreActivity activity;

    private FinishScoreClickListener(final FinishScoreActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance.
     */
    public static View.OnClickListener create(FinishScoreActivity activity) {
        return new FinishScoreClickListener(activity);
    }

    @Override
    public void onClick(final View v) {
        FinishScoreActivity.onRetryClick(activity, v);
    }
}
