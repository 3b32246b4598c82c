/*
 * Opens the football cup's season list as a drop-down under the tapped view, with
 * activity.seasonIndex preselected. The tag string passed along identifies this popup.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity;

/** The football cup's season drop-down (tag "btn_cup_season"). */
public class CupSeasonClickListener implements View.OnClickListener {
    Zq_CupInfoActivity activity;

    public CupSeasonClickListener(Zq_CupInfoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        new SelectPopupWindow(activity, activity.seasons, activity.seasonIndex, "btn_cup_season", activity).showAsDropDown(v);
    }
}
