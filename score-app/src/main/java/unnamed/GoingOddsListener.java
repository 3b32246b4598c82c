/*
 * Each click passes the league picker screen and MatchFilter.ONGOING to the shared static
 * LeagueClickListener.state; the view is not read.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Odds state "in play". */
public class GoingOddsListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public GoingOddsListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.state(activity, MatchFilter.ONGOING);
    }
}
