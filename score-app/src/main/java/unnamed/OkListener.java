package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** The league filter's OK: returns the chosen leagues, the level and the odds state. */
public class OkListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public OkListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        if (a.selectedLeagues.isEmpty()) { ToastUtil.show(a, "请至少选择一个赛事"); return; }
        android.content.Intent in = new android.content.Intent();
        in.putStringArrayListExtra("KEY_SELECTED_LEAGUE", a.selectedLeagues);
        in.putExtra("KEY_LEAGUE_SCORE_TYPE", a.scoreType);
        in.putExtra("KEY_STATUS_ODDS", a.statusOdds);
        a.setResult(android.app.Activity.RESULT_OK, in);
        a.finish();
    }
}
