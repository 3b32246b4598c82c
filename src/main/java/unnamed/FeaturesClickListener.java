/*
 * Turns clicks into calls to FeaturesSetActivity.openLiveMatchAd for the activity captured at
 * creation, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesClickListener implements View.OnClickListener {

    private final FeaturesSetActivity activity;

    private FeaturesClickListener(FeaturesSetActivity activity) {

        this.activity = activity;
    }

    /**
     * Each call returns a new listener, and the private constructor leaves this as the only way to
     * get one.
     */
    public static View.OnClickListener create(FeaturesSetActivity activity) {

        return new FeaturesClickListener(activity);
    }

    @Override
    public void onClick(View view) {

        FeaturesSetActivity.openLiveMatchAd(activity, view);
    }
}
