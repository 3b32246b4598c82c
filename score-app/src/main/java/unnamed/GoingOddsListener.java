package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Odds state "in play". */
public class GoingOddsListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public GoingOddsListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.state(a, MatchFilter.ONGOING);
    }
}
