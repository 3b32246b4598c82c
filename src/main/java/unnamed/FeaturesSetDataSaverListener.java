/*
 * Passes checked-state changes to FeaturesSetActivity.applyDataSaver together with the activity
 * captured at creation, so the static handler can act on that specific screen.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesSetDataSaverListener implements CompoundButton.OnCheckedChangeListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetDataSaverListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Creates a new listener per call. Each one holds its own activity reference until the button
     * drops the listener.
     */
    public static CompoundButton.OnCheckedChangeListener create(FeaturesSetActivity activity) {
        return new FeaturesSetDataSaverListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeaturesSetActivity.applyDataSaver(activity, compoundButton, z);
    }
}
