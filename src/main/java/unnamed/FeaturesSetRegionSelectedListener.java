/*
 * Adapter that turns a CityPickerDialog item choice into a call on the static region handler of
 * FeaturesSetActivity for one activity.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes the chosen index from CityPickerDialog unchanged, with the captured activity, to
 * FeaturesSetActivity.onRegionSelected.
 */
public final class FeaturesSetRegionSelectedListener implements CityPickerDialog.OnItemChosenListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetRegionSelectedListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static CityPickerDialog.OnItemChosenListener create(FeaturesSetActivity activity) {
        return new FeaturesSetRegionSelectedListener(activity);
    }

    /**
     * The index gets no range check here; any int the dialog reports reaches onRegionSelected as
     * it is.
     */
    @Override
    public void onItemChosen(int i) {
        FeaturesSetActivity.onRegionSelected(activity, i);
    }
}
