/*
 * Shows a single-choice dialog of the two skin names, with the skin that RefreshMode.getSkin
 * returns already checked. The activity is the choice listener, and the tag "skinClick" lets it
 * tell this dialog from its others.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

/** Settings' skin row: picks the default or the night skin (tag "skinClick"). */
public class SkinClickListener implements View.OnClickListener {
    MoreSettingActivity activity;

    public SkinClickListener(MoreSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        java.util.List<String> names = java.util.Arrays.asList(activity.getResString(StringRes.fontSkin), activity.getResString(StringRes.fontSkinYJ));
        new AlertBuilder(activity).setSingleChoice(new android.widget.ArrayAdapter<String>(activity, LayoutIds.index_dropdown_item, names), RefreshMode.getSkin(activity), activity).setTitle(activity.getResString(StringRes.fontSkin)).setTag("skinClick").create().show();
    }
}
