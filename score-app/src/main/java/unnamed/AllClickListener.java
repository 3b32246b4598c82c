package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "all": reloads the leagues of that level. */
public class AllClickListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public AllClickListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(a, FootballLeagueType.ALL);
    }
}
