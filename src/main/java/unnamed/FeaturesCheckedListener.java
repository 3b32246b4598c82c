/*
 * Forwards each checked-state change, with its button, to the static
 * FeaturesSetActivity.onCheckedChanged through one shared instance.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Created eagerly at class initialization, and with no fields it holds no state, so the same
     * object can serve any number of buttons at once.
     */
    private static final FeaturesCheckedListener instance = new FeaturesCheckedListener();

    private FeaturesCheckedListener() {

    }

    public static CompoundButton.OnCheckedChangeListener getInstance() {

        return instance;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        FeaturesSetActivity.onCheckedChanged(buttonView, isChecked);
    }
}
