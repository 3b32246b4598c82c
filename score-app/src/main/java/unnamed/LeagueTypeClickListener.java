package unnamed;

import android.view.View;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

/** The basketball league-type button: opens the league filter (request realtimeLevel). */
public class LeagueTypeClickListener implements View.OnClickListener {
    BaseRealtimeMatchActivity a;

    public LeagueTypeClickListener(BaseRealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueFilterListener.open(a, a.matchData.getScoreLevel().getValue());
    }
}
