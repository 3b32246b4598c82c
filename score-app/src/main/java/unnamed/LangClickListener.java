/*
 * Shows a single-choice language dialog titled "语言" whose answer, tagged "langClick", goes to the
 * settings activity.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

/** Settings' language row: picks 简体, 繁體 or 皇冠 (tag "langClick"). */
public class LangClickListener implements View.OnClickListener {
    MoreSettingActivity activity;

    public LangClickListener(MoreSettingActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The row order must match the language codes 0, 1 and 2, because AppConfig.language is
        // used as the preselected row index.
        java.util.List<String> names = java.util.Arrays.asList("简体", "繁體", "皇冠");
        new AlertBuilder(activity).setSingleChoice(new android.widget.ArrayAdapter<String>(activity, LayoutIds.index_dropdown_item, names), AppConfig.language, activity).setTitle("语言").setTag("langClick").create().show();
    }
}
