package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Odds state "all": reloads the odds leagues. */
public class AllOddsListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public AllOddsListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.state(a, MatchFilter.ALL);
    }
}
