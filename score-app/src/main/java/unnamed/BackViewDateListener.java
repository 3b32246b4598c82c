/*
 * Opens a single-choice picker over the data manager's saved dates with the activity's
 * selectedIndex marked. The activity itself is the DateSelectListener that receives the pick.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' date button: picks one of the saved dates. */
public class BackViewDateListener implements View.OnClickListener {
    BackViewActivity activity;

    public BackViewDateListener(BackViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        java.util.List<String> dates = activity.dataManager.getDates();
        new AlertBuilder(activity).setSingleChoice(new android.widget.ArrayAdapter<String>(activity, LayoutIds.index_dropdown_item, dates), activity.selectedIndex, activity).setTitle(activity.getResString(StringRes.dpSelectDate)).create().show();
    }
}
