package unnamed;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes the chosen index from CityPickerDialog unchanged, with the captured activity, to
 * FeaturesSetActivity.onModeSelected.
 */
public final class FeaturesSetIndexListenerA implements CityPickerDialog.OnItemChosenListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetIndexListenerA(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static CityPickerDialog.OnItemChosenListener create(FeaturesSetActivity activity) {
        return new FeaturesSetIndexListenerA(activity);
    }

    @Override
    public void onItemChosen(int i) {
        FeaturesSetActivity.onModeSelected(activity, i);
    }
}
