/*
 * Passes each checked-state change of a compound button to FeaturesSetActivity.applyAutoSubscribe,
 * along with the bound activity, the button and the new state.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesSetAutoSubscribeListener implements CompoundButton.OnCheckedChangeListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetAutoSubscribeListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new instance, which keeps the activity reachable for as long as the
     * button holds this listener.
     */
    public static CompoundButton.OnCheckedChangeListener create(FeaturesSetActivity activity) {
        return new FeaturesSetAutoSubscribeListener(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeaturesSetActivity.applyAutoSubscribe(activity, compoundButton, z);
    }
}
