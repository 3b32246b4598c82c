package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "一级". */
public class TopListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public TopListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(a, FootballLeagueType.FIRST);
    }
}
