/*
 * Click adapter that lets a view on the features screen reach the static feedback handler of
 * FeaturesSetActivity without an inner class.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes each click, with the activity captured at creation, to FeaturesSetActivity.openFeedback.
 */
public final class FeaturesSetFeedbackClickListener implements View.OnClickListener {
    /**
     * Set once at creation and never changed, so every click on this instance reaches the same
     * activity.
     */
    private final FeaturesSetActivity activity;

    private FeaturesSetFeedbackClickListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeaturesSetActivity activity) {
        return new FeaturesSetFeedbackClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        FeaturesSetActivity.openFeedback(activity, view);
    }
}
