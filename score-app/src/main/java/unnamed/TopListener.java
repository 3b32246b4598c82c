/*
 * On tap, sets the league picker's football level to FootballLeagueType.FIRST, leaving the work to
 * LeagueClickListener.level.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "一级". */
public class TopListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public TopListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(activity, FootballLeagueType.FIRST);
    }
}
