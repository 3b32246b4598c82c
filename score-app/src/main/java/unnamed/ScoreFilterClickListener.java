/*
 * Opens the league filter for the final-scores screen. It passes the league filter and data source
 * held by the ScoreLoader that AppConfig returns, plus the constants 4 and 20121127.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.FinalScoreActivity;

/** Final scores' filter: opens the league filter (from 4, request 20121127). */
public class ScoreFilterClickListener implements View.OnClickListener {
    FinalScoreActivity activity;

    public ScoreFilterClickListener(FinalScoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueFilterListener.open(activity, AppConfig.getScoreLoader().getLeagueFilter(), AppConfig.getScoreLoader().getDataSource(), 4, 20121127);
    }
}
