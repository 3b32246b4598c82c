/*
 * Adapter that turns a CityPickerDialog item choice into a call on the static refresh interval
 * handler of FeaturesSetActivity for one activity.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes the chosen index from CityPickerDialog unchanged, with the captured activity, to
 * FeaturesSetActivity.onRefreshIntervalSelected.
 */
public final class FeaturesSetRefreshIntervalListener implements CityPickerDialog.OnItemChosenListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetRefreshIntervalListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener on each call; the private constructor makes this the only way to
     * build one.
     */
    public static CityPickerDialog.OnItemChosenListener create(FeaturesSetActivity activity) {
        return new FeaturesSetRefreshIntervalListener(activity);
    }

    @Override
    public void onItemChosen(int i) {
        FeaturesSetActivity.onRefreshIntervalSelected(activity, i);
    }
}
