/*
 * On tap, filters the league picker's odds to matches not yet started, using
 * LeagueClickListener.state.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Odds state "not started". */
public class UnstartOddsListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public UnstartOddsListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.state(activity, MatchFilter.NOT_STARTED);
    }
}
