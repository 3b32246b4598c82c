package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes each click, with the activity captured at creation, to
 * FeaturesSetActivity.showRegionPicker.
 */
public final class FeaturesSetClickListenerF implements View.OnClickListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetClickListenerF(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeaturesSetActivity activity) {
        return new FeaturesSetClickListenerF(activity);
    }

    @Override
    public void onClick(View view) {
        FeaturesSetActivity.showRegionPicker(activity, view);
    }
}
