/*
 * Passes checked-state changes to FeaturesSetActivity.applyLiveAlert, together with the activity
 * captured at creation, the button and the new state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesSetLiveAlertListener implements CompoundButton.OnCheckedChangeListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetLiveAlertListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new listener holding the given activity. The activity stays referenced
     * while the button keeps this listener.
     */
    public static CompoundButton.OnCheckedChangeListener create(FeaturesSetActivity activity) {
        return new FeaturesSetLiveAlertListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeaturesSetActivity.applyLiveAlert(activity, compoundButton, z);
    }
}
