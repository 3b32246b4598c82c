/*
 * Switches the football league page to the tapped tab and reloads its content.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity;

/** The football league page's tabs: selects one and loads it. */
public class TabClickListener implements View.OnClickListener {
    Zq_LeagueInfoActivity activity;

    public TabClickListener(Zq_LeagueInfoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The tapped view's id becomes the tab id before reload runs; reload receives only the
        // activity, so the choice travels through tabId.
        activity.tabId = v.getId();
        // Existing selections are cleared first, then the tapped view is marked selected.
        com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity.clearTabs(activity);
        v.setSelected(true);
        com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity.showLoading(activity);
        com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity.reload(activity);
    }
}
