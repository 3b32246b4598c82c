package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The filter popup's league entry: opens the league filter (request realtimeLevel). */
public class LeagueFilterListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity a;

    public LeagueFilterListener(Zq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        if (a.isPopupShowing(true)) a.dismissPopup(true);
        open(a, a.matchData.currentLevel().getValue());
    }

    /** Opens the league filter of the live list with its chosen leagues (all when none chosen) and level. */
    static void open(com.garvavio.mobile.score.common.BaseRealtimeMatchActivity a, int level) {
        java.util.ArrayList<String> ids = new java.util.ArrayList<String>();
        if (a.matchData.selectedLeagues != null) ids.addAll(a.matchData.selectedLeagues);
        else for (League l : a.primaryRecords.getLeagues()) ids.add(l.getId());
        android.content.Intent in = new android.content.Intent(a, com.garvavio.mobile.score.activity.select.SelectLeagueActivity.class);
        in.putExtra("KEY_LEAGUE_FROM", 1);
        in.putStringArrayListExtra("KEY_SELECTED_LEAGUE", ids);
        in.putExtra("KEY_LEAGUE_SCORE_TYPE", level);
        a.startActivityForResult(in, a.realtimeLevel);
    }

    /** Opens the league filter for a dated list (from 4 final scores, 5 schedule) with its chosen leagues. */
    static void open(com.garvavio.mobile.score.common.BaseActivity a, LeagueFilter filter, DataSource data, int from, int requestCode) {
        java.util.ArrayList<String> ids = new java.util.ArrayList<String>();
        for (League l : filter.getLeagues()) if (data.selectedLeagues == null || data.selectedLeagues.contains(l.getId())) ids.add(l.getId());
        android.content.Intent in = new android.content.Intent(a, com.garvavio.mobile.score.activity.select.SelectLeagueActivity.class);
        in.putExtra("KEY_LEAGUE_FROM", from);
        in.putStringArrayListExtra("KEY_SELECTED_LEAGUE", ids);
        in.putExtra("KEY_LEAGUE_SCORE_TYPE", -1);
        a.startActivityForResult(in, requestCode);
    }
}
