/*
 * Ends the league filter, handing back the chosen leagues, the score type and the odds state as
 * extras of the result intent.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** The league filter's OK: returns the chosen leagues, the level and the odds state. */
public class OkListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public OkListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // An empty selection shows a toast and keeps the page open, so a result always holds at
        // least one league.
        if (activity.selectedLeagues.isEmpty()) { ToastUtil.show(activity, "请至少选择一个赛事"); return; }
        android.content.Intent in = new android.content.Intent();
        in.putStringArrayListExtra("KEY_SELECTED_LEAGUE", activity.selectedLeagues);
        in.putExtra("KEY_LEAGUE_SCORE_TYPE", activity.scoreType);
        in.putExtra("KEY_STATUS_ODDS", activity.statusOdds);
        activity.setResult(android.app.Activity.RESULT_OK, in);
        activity.finish();
    }
}
