package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Odds state "finished". */
public class FinishOddsListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public FinishOddsListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.state(a, MatchFilter.FINISH);
    }
}
