package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

/** Settings' skin row: picks the default or the night skin (tag "skinClick"). */
public class SkinClickListener implements View.OnClickListener {
    MoreSettingActivity a;

    public SkinClickListener(MoreSettingActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        java.util.List<String> names = java.util.Arrays.asList(a.getResString(StringRes.fontSkin), a.getResString(StringRes.fontSkinYJ));
        new AlertBuilder(a).setSingleChoice(new android.widget.ArrayAdapter<String>(a, LayoutIds.index_dropdown_item, names), RefreshMode.getSkin(a), a).setTitle(a.getResString(StringRes.fontSkin)).setTag("skinClick").create().show();
    }
}
