/*
 * Settings row of the More screen: it asks the MoreActivity to start MoreSettingActivity through
 * its startPage.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's settings row. */
public class SettingClickListener implements View.OnClickListener {
    MoreActivity activity;

    public SettingClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.more.MoreSettingActivity.class);
    }
}
