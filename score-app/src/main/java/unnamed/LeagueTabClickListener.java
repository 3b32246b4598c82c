package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball league page's tabs (standings, schedule, team and player statistics). */
public class LeagueTabClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity a;
    int btnId;

    public LeagueTabClickListener(Lq_RepositoryDetailActivity a, int btnId) { this.a = a; this.btnId = btnId; }

    @Override
    public void onClick(View v) {
        if (a.tabId == btnId) return;
        a.tabId = btnId;
        a.kindNeedsLoad = true;
        a.kindValue = "";
        a.monthValue = "";
        com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.accessUpdateTabSelection(a);
        com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.accessHideFilterViews(a);
        com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity.accessRefreshData(a);
    }
}
