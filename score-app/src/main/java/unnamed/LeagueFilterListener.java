package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The filter popup's league entry: opens the league filter (request realtimeLevel). */
public class LeagueFilterListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity activity;

    public LeagueFilterListener(Zq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        if (activity.isPopupShowing(true)) activity.dismissPopup(true);
        open(activity, activity.matchData.currentLevel().getValue());
    }

    /** Opens the league filter of the live list with its chosen leagues (all when none chosen) and level. */
    static void open(com.garvavio.mobile.score.common.BaseRealtimeMatchActivity activity, int level) {
        java.util.ArrayList<String> ids = new java.util.ArrayList<String>();
        if (activity.matchData.selectedLeagues != null) ids.addAll(activity.matchData.selectedLeagues);
        else for (League l : activity.primaryRecords.getLeagues()) ids.add(l.getId());
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.select.SelectLeagueActivity.class);
        in.putExtra("KEY_LEAGUE_FROM", 1);
        in.putStringArrayListExtra("KEY_SELECTED_LEAGUE", ids);
        in.putExtra("KEY_LEAGUE_SCORE_TYPE", level);
        activity.startActivityForResult(in, activity.realtimeLevel);
    }

    /** Opens the league filter for a dated list (from 4 final scores, 5 schedule) with its chosen leagues. */
    static void open(com.garvavio.mobile.score.common.BaseActivity activity, LeagueFilter filter, DataSource data, int from, int requestCode) {
        java.util.ArrayList<String> ids = new java.util.ArrayList<String>();
        for (League l : filter.getLeagues()) if (data.selectedLeagues == null || data.selectedLeagues.contains(l.getId())) ids.add(l.getId());
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.select.SelectLeagueActivity.class);
        in.putExtra("KEY_LEAGUE_FROM", from);
        in.putStringArrayListExtra("KEY_SELECTED_LEAGUE", ids);
        in.putExtra("KEY_LEAGUE_SCORE_TYPE", -1);
        activity.startActivityForResult(in, requestCode);
    }
}
