/*
 * Switches the football league filter to the JINGCAI level, which reloads that level's leagues.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "竞彩". */
public class JcListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public JcListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // LeagueClickListener.level sends a football level to dataSource.setLevel, not
        // setScoreLevel.
        LeagueClickListener.level(activity, FootballLeagueType.JINGCAI);
    }
}
