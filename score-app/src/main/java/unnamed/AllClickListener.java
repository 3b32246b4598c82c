package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "all": reloads the leagues of that level. */
public class AllClickListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public AllClickListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(activity, FootballLeagueType.ALL);
    }
}
