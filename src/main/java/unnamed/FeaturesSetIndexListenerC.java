package unnamed;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes the chosen index from CityPickerDialog unchanged, with the captured activity, to
 * FeaturesSetActivity.onRegionSelected.
 */
public final class FeaturesSetIndexListenerC implements CityPickerDialog.OnItemChosenListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetIndexListenerC(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static CityPickerDialog.OnItemChosenListener create(FeaturesSetActivity activity) {
        return new FeaturesSetIndexListenerC(activity);
    }

    @Override
    public void onItemChosen(int i) {
        FeaturesSetActivity.onRegionSelected(activity, i);
    }
}
