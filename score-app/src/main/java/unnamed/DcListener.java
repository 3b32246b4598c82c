/*
 * Each click passes the league picker screen and the DANCHANGE level to the shared static
 * LeagueClickListener.level; the clicked view is not read.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "单场". */
public class DcListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public DcListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(activity, FootballLeagueType.DANCHANGE);
    }
}
