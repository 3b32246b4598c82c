/*
 * Click adapter binding one FeaturesSetActivity to its static region picker handler, so a plain
 * View.OnClickListener can open it.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes each click, with the activity captured at creation, to
 * FeaturesSetActivity.showRegionPicker.
 */
public final class FeaturesSetRegionPickerClickListener implements View.OnClickListener {
    /**
     * Final and set only in the constructor, so each click on this instance goes to the same
     * activity.
     */
    private final FeaturesSetActivity activity;

    private FeaturesSetRegionPickerClickListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeaturesSetActivity activity) {
        return new FeaturesSetRegionPickerClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        FeaturesSetActivity.showRegionPicker(activity, view);
    }
}
