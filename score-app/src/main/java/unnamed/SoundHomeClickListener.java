package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

/** Settings' home goal sound: opens the sound picker. */
public class SoundHomeClickListener implements View.OnClickListener {
    MoreSettingActivity a;

    public SoundHomeClickListener(MoreSettingActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        com.garvavio.mobile.score.activity.more.MoreSettingActivity.showSoundPicker(a, AppConfig.appType == 1 ? "Key_More_Sound_Home" : "Key_More_Sound_Home_Lq", "soundHomeClick");
    }
}
