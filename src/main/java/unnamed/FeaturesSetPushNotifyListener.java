/*
 * Passes compound-button checked changes to FeaturesSetActivity.applyPushNotify, supplying the
 * activity captured at creation, the button and the new state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesSetPushNotifyListener implements CompoundButton.OnCheckedChangeListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetPushNotifyListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    /**
     * A new listener per call, each keeping its own activity reference for as long as the button
     * holds it.
     */
    public static CompoundButton.OnCheckedChangeListener create(FeaturesSetActivity activity) {
        return new FeaturesSetPushNotifyListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeaturesSetActivity.applyPushNotify(activity, compoundButton, z);
    }
}
