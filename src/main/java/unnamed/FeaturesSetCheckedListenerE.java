package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Keeps a strong reference to the activity for as long as the listener lives.
 */
public final class FeaturesSetCheckedListenerE implements CompoundButton.OnCheckedChangeListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetCheckedListenerE(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    public static CompoundButton.OnCheckedChangeListener create(FeaturesSetActivity activity) {
        return new FeaturesSetCheckedListenerE(activity);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Each checked change goes to FeaturesSetActivity.applyAutoSubscribe with that activity
        // and the new state.
        FeaturesSetActivity.applyAutoSubscribe(activity, compoundButton, z);
    }
}
