/*
 * Switches the basketball league page to another tab. It clears that tab's filters, then redraws
 * and reloads the page.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball league page's tabs (standings, schedule, team and player statistics). */
public class LeagueTabClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity activity;
    int btnId;

    public LeagueTabClickListener(Lq_RepositoryDetailActivity activity, int btnId) { this.activity = activity; this.btnId = btnId; }

    @Override
    public void onClick(View v) {
        // Tapping the current tab does nothing, so its filters and data are kept.
        if (activity.tabId == btnId) return;
        activity.tabId = btnId;
        // The kind list is flagged for reload and the kind and month choices are emptied before
        // the refresh, so the new tab starts unfiltered.
        activity.kindNeedsLoad = true;
        activity.kindValue = "";
        activity.monthValue = "";
        // The tab look is updated and the filter views are hidden before the data refresh, which
        // reads the state set above.
        com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.accessUpdateTabSelection(activity);
        com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.accessHideFilterViews(activity);
        com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.accessRefreshData(activity);
    }
}
