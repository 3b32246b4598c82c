/*
 * Switches the basketball cup detail between its two tabs. It stores the side in activity.cupSide,
 * syncs the two buttons' selected state and redraws from the activity's cached groups.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball cup's tabs (group standings / schedule). */
public class CupClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity activity;
    int buttonId;

    public CupClickListener(Lq_RepositoryDetailActivity activity, int buttonId) { this.activity = activity; this.buttonId = buttonId; }

    @Override
    public void onClick(View v) {
        // Any button id other than btn_repository_cup_xzjf maps to side 1.
        activity.cupSide = buttonId == ViewIds.btn_repository_cup_xzjf ? 0 : 1;
        activity.cupXzjfButton.setSelected(activity.cupSide == 0);
        activity.cupScsgButton.setSelected(activity.cupSide == 1);
        com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.accessShowCachedGroups(activity);
    }
}
