/*
 * Passes each checked-state change to the static FeaturesSetActivity.onShowScoreToggled with the
 * button and the new state. No fields are held, so a single instance is reused.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesSetShowScoreToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The one instance, built eagerly. The private constructor means getInstance always returns
     * this same stateless object.
     */
    private static final FeaturesSetShowScoreToggleListener instance = new FeaturesSetShowScoreToggleListener();

    private FeaturesSetShowScoreToggleListener() {
    }

    public static CompoundButton.OnCheckedChangeListener getInstance() {
        return instance;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeaturesSetActivity.onShowScoreToggled(compoundButton, z);
    }
}
