/*
 * Passes checked-state changes to the static FeaturesSetActivity.onBarrageToggled with the button
 * and the new state. No activity reference is kept, so one shared instance serves every button.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesSetBarrageToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Created once when the class is initialized. The class has no fields, so every caller can
     * share this instance.
     */
    private static final FeaturesSetBarrageToggleListener instance = new FeaturesSetBarrageToggleListener();

    private FeaturesSetBarrageToggleListener() {
    }

    public static CompoundButton.OnCheckedChangeListener getInstance() {
        return instance;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeaturesSetActivity.onBarrageToggled(compoundButton, z);
    }
}
