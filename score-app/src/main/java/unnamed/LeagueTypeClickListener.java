/*
 * Opens the league filter from the basketball live list, reusing the football open helper.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** The basketball league-type button: opens the league filter (request realtimeLevel). */
public class LeagueTypeClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity activity;

    public LeagueTypeClickListener(BaseRealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // This passes the basketball score level, where the football filter entry passes
        // matchData.currentLevel().
        LeagueFilterListener.open(activity, activity.matchData.getScoreLevel().getValue());
    }
}
