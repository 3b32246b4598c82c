/*
 * Click handler for the league filter screen that passes the first basketball level to
 * LeagueClickListener.level with its activity.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Basketball level "一级". */
public class TopLqListener implements View.OnClickListener {
    /**
     * The screen handed to LeagueClickListener.level on every click.
     */
    SelectLeagueActivity activity;

    public TopLqListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(activity, BasketballLeagueType.FIRST);
    }
}
