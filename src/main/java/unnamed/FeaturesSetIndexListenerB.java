package unnamed;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes the chosen index from CityPickerDialog unchanged, with the captured activity, to
 * FeaturesSetActivity.onRefreshIntervalSelected.
 */
public final class FeaturesSetIndexListenerB implements CityPickerDialog.OnItemChosenListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetIndexListenerB(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static CityPickerDialog.OnItemChosenListener create(FeaturesSetActivity activity) {
        return new FeaturesSetIndexListenerB(activity);
    }

    @Override
    public void onItemChosen(int i) {
        FeaturesSetActivity.onRefreshIntervalSelected(activity, i);
    }
}
