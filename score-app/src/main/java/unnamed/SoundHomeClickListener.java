/*
 * Opens the settings sound picker for the home goal sound. appType 1 uses the key
 * "Key_More_Sound_Home" and any other appType the "_Lq" key. The tag "soundHomeClick" marks which
 * picker answered.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

/** Settings' home goal sound: opens the sound picker. */
public class SoundHomeClickListener implements View.OnClickListener {
    MoreSettingActivity activity;

    public SoundHomeClickListener(MoreSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        com.garvavio.mobile.score.activity.more.MoreSettingActivity.showSoundPicker(activity, AppConfig.appType == 1 ? "Key_More_Sound_Home" : "Key_More_Sound_Home_Lq", "soundHomeClick");
    }
}
