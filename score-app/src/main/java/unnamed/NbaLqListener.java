/*
 * Sets the league picker's basketball level to NBA through LeagueClickListener.level when tapped.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Basketball level "NBA". */
public class NbaLqListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public NbaLqListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(activity, BasketballLeagueType.NBA);
    }
}
