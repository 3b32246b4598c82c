package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's settings row. */
public class SettingClickListener implements View.OnClickListener {
    MoreActivity a;

    public SettingClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.more.MoreSettingActivity.class);
    }
}
