/*
 * Passes each compound-button state change to FeaturesSetActivity.applyNightMode, along with the
 * bound activity, the button and the new checked value.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesSetNightModeListener implements CompoundButton.OnCheckedChangeListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetNightModeListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance per call, tied to the given activity. That activity stays reachable
     * while the button keeps this listener.
     */
    public static CompoundButton.OnCheckedChangeListener create(FeaturesSetActivity activity) {
        return new FeaturesSetNightModeListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeaturesSetActivity.applyNightMode(activity, compoundButton, z);
    }
}
