/*
 * Opens the handicap picker from the saved follows' screen. It passes the handicap ids that are
 * currently chosen, plus an origin marker of 2. The picker's answer comes back through the
 * activity's onActivityResult under its pankouRequestCode.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' handicap button: opens the handicap filter (from 2). */
public class BackViewPankouListener implements View.OnClickListener {
    BackViewActivity activity;

    public BackViewPankouListener(BackViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        java.util.ArrayList<String> names = new java.util.ArrayList<String>();
        // When no handicap filter is set (selectedPankou is null), every listed handicap counts as
        // chosen. Otherwise only the handicaps still in the filter are passed, so the picker
        // starts from the current choice.
        for (PanKouItem p : activity.dataManager.getPanKouList()) if (activity.dataManager.selectedPankou == null || activity.dataManager.selectedPankou.contains(p.getId())) names.add(p.getId());
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.select.SelectPanKouActivity.class);
        in.putStringArrayListExtra(com.garvavio.mobile.score.activity.select.SelectPanKouActivity.keySelectedPankou, names);
        in.putExtra("KEY_PANKOU_FROM", 2);
        activity.startActivityForResult(in, activity.pankouRequestCode);
    }
}
