package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity;

/** The football league page's tabs: selects one and loads it. */
public class TabClickListener implements View.OnClickListener {
    Zq_LeagueInfoActivity a;

    public TabClickListener(Zq_LeagueInfoActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.tabId = v.getId();
        com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity.clearTabs(a);
        v.setSelected(true);
        com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity.showLoading(a);
        com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity.reload(a);
    }
}
