package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes each click, with the activity captured at creation, to
 * FeaturesSetActivity.showLogoutConfirm.
 */
public final class FeaturesSetClickListenerD implements View.OnClickListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetClickListenerD(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeaturesSetActivity activity) {
        return new FeaturesSetClickListenerD(activity);
    }

    @Override
    public void onClick(View view) {
        FeaturesSetActivity.showLogoutConfirm(activity, view);
    }
}
