/*
 * Click adapter binding one FeaturesSetActivity to its static mode picker handler; the clicked
 * view is passed on as received.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes each click, with the activity captured at creation, to
 * FeaturesSetActivity.showModePicker.
 */
public final class FeaturesSetModePickerClickListener implements View.OnClickListener {
    /**
     * Final and set only in the constructor, so every click on this instance targets the same
     * activity.
     */
    private final FeaturesSetActivity activity;

    private FeaturesSetModePickerClickListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(FeaturesSetActivity activity) {
        return new FeaturesSetModePickerClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        FeaturesSetActivity.showModePicker(activity, view);
    }
}
