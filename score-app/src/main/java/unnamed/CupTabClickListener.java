/*
 * Switches the football cup's tabs by the clicked view's id, so one instance can serve both
 * buttons. It then syncs the two buttons' selected state and refreshes the content.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity;

/** The football cup's tabs (group standings / schedule). */
public class CupTabClickListener implements View.OnClickListener {
    Zq_CupInfoActivity activity;

    public CupTabClickListener(Zq_CupInfoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Any id other than btn_repository_cup_xzjf, including the schedule tab's, gives index 1.
        activity.currentIndex = v.getId() == ResId.btn_repository_cup_xzjf ? 0 : 1;
        activity.xzjfButton.setSelected(activity.currentIndex == 0);
        activity.scsgButton.setSelected(activity.currentIndex == 1);
        com.garvavio.mobile.score.activity.repository.Zq_CupInfoActivity.refreshContent(activity);
    }
}
