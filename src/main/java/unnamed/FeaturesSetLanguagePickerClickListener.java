/*
 * Click adapter that lets a view reach the static language picker handler of FeaturesSetActivity,
 * carrying the activity that handler needs.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes each click, with the activity captured at creation, to
 * FeaturesSetActivity.showLanguagePicker.
 */
public final class FeaturesSetLanguagePickerClickListener implements View.OnClickListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetLanguagePickerClickListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new listener; a null activity is stored as given and passed on unchecked.
     */
    public static View.OnClickListener create(FeaturesSetActivity activity) {
        return new FeaturesSetLanguagePickerClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        FeaturesSetActivity.showLanguagePicker(activity, view);
    }
}
