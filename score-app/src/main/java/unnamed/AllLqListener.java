/*
 * On tap, hands BasketballLeagueType.ALL to LeagueClickListener.level so the league picker reloads
 * its basketball leagues of every level.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Basketball level "all". */
public class AllLqListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public AllLqListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(activity, BasketballLeagueType.ALL);
    }
}
