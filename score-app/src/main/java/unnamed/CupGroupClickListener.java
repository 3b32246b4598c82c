/*
 * Opens the football cup's group list as a drop-down under the tapped view, with
 * activity.selectedGroupIndex preselected. The tag string passed along identifies this popup.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity;

/** The football cup's group drop-down (tag "btn_repository_group"). */
public class CupGroupClickListener implements View.OnClickListener {
    Zq_CupInfoActivity activity;

    public CupGroupClickListener(Zq_CupInfoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        new SelectPopupWindow(activity, activity.groupNames, activity.selectedGroupIndex, "btn_repository_group", activity).showAsDropDown(v);
    }
}
