/*
 * Switches the basketball league filter to the JINGCAI level, which reloads that level's leagues.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Basketball level "竞彩". */
public class JcLqListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public JcLqListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Being a BasketballLeagueType, the level goes to dataSource.setScoreLevel in
        // LeagueClickListener.level.
        LeagueClickListener.level(activity, BasketballLeagueType.JINGCAI);
    }
}
