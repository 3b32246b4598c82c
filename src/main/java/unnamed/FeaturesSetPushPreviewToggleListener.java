/*
 * Passes checked-state changes to the static FeaturesSetActivity.onPushPreviewToggled with the
 * button and its new state. It holds no activity reference, so one shared instance serves every
 * button.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesSetPushPreviewToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Created at class initialization and returned by each getInstance call. The class has no
     * fields, so sharing it carries no state.
     */
    private static final FeaturesSetPushPreviewToggleListener instance = new FeaturesSetPushPreviewToggleListener();

    private FeaturesSetPushPreviewToggleListener() {
    }

    public static CompoundButton.OnCheckedChangeListener getInstance() {
        return instance;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeaturesSetActivity.onPushPreviewToggled(compoundButton, z);
    }
}
