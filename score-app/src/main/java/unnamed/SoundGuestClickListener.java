/*
 * Opens the settings sound picker for the guest goal sound. appType 1 uses the key
 * "Key_More_Sound_Guest" and any other appType the "_Lq" key. The tag "soundGuestClick" marks
 * which picker answered.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

/** Settings' guest goal sound: opens the sound picker. */
public class SoundGuestClickListener implements View.OnClickListener {
    MoreSettingActivity activity;

    public SoundGuestClickListener(MoreSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        com.garvavio.mobile.score.activity.more.MoreSettingActivity.showSoundPicker(activity, AppConfig.appType == 1 ? "Key_More_Sound_Guest" : "Key_More_Sound_Guest_Lq", "soundGuestClick");
    }
}
