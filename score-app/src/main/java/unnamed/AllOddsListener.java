/*
 * On tap, hands MatchFilter.ALL to LeagueClickListener.state so the league picker reloads its odds
 * leagues for every state.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Odds state "all": reloads the odds leagues. */
public class AllOddsListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public AllOddsListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.state(activity, MatchFilter.ALL);
    }
}
