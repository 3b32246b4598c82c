package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

/** Settings' language row: picks 简体, 繁體 or 皇冠 (tag "langClick"). */
public class LangClickListener implements View.OnClickListener {
    MoreSettingActivity a;

    public LangClickListener(MoreSettingActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        java.util.List<String> names = java.util.Arrays.asList("简体", "繁體", "皇冠");
        new AlertBuilder(a).setSingleChoice(new android.widget.ArrayAdapter<String>(a, LayoutIds.index_dropdown_item, names), AppConfig.language, a).setTitle("语言").setTag("langClick").create().show();
    }
}
