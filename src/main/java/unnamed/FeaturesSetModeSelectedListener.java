/*
 * Adapter that turns a CityPickerDialog item choice into a call on the static mode handler of
 * FeaturesSetActivity for one activity.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes the chosen index from CityPickerDialog unchanged, with the captured activity, to
 * FeaturesSetActivity.onModeSelected.
 */
public final class FeaturesSetModeSelectedListener implements CityPickerDialog.OnItemChosenListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetModeSelectedListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static CityPickerDialog.OnItemChosenListener create(FeaturesSetActivity activity) {
        return new FeaturesSetModeSelectedListener(activity);
    }

    /**
     * No range check happens here; whatever int index the dialog reports reaches onModeSelected as
     * it is.
     */
    @Override
    public void onItemChosen(int i) {
        FeaturesSetActivity.onModeSelected(activity, i);
    }
}
