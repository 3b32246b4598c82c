package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.FinalScoreActivity;

/** Final scores' filter: opens the league filter (from 4, request 20121127). */
public class ScoreFilterClickListener implements View.OnClickListener {
    FinalScoreActivity a;

    public ScoreFilterClickListener(FinalScoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueFilterListener.open(a, AppConfig.getScoreLoader().getLeagueFilter(), AppConfig.getScoreLoader().getDataSource(), 4, 20121127);
    }
}
