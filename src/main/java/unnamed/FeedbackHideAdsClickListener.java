/*
 * Click adapter binding one FeedbackActivity to its static onLongClickHideAds handler.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeedbackActivity;

/**
 * Passes each ordinary click, with the activity captured at creation, to
 * FeedbackActivity.onLongClickHideAds.
 */
public final class FeedbackHideAdsClickListener implements View.OnClickListener {
    private final FeedbackActivity activity;

    private FeedbackHideAdsClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new listener holding the given activity; nothing here checks that
     * activity for null.
     */
    public static View.OnClickListener create(FeedbackActivity activity) {
        return new FeedbackHideAdsClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        FeedbackActivity.onLongClickHideAds(activity, view);
    }
}
