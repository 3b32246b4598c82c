package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes each click, with the activity captured at creation, to
 * FeaturesSetActivity.showModePicker.
 */
public final class FeaturesSetClickListenerE implements View.OnClickListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetClickListenerE(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeaturesSetActivity activity) {
        return new FeaturesSetClickListenerE(activity);
    }

    @Override
    public void onClick(View view) {
        FeaturesSetActivity.showModePicker(activity, view);
    }
}
