/*
 * Click handler that hands the SelectLeagueActivity it holds to LeagueClickListener.level together
 * with FootballLeagueType.ZUCAI.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "足彩". */
public class ZcListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public ZcListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(activity, FootballLeagueType.ZUCAI);
    }
}
