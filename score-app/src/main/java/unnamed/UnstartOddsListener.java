package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Odds state "not started". */
public class UnstartOddsListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public UnstartOddsListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.state(a, MatchFilter.NOT_STARTED);
    }
}
