/*
 * Opens the football league table's stage picker with the current subLeagueIndex and the tag
 * "btnSubLeague".
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Zq_LeagueInfoActivity;

/** The football league table's stage picker (tag "btnSubLeague"). */
public class PointsSubLeagueClickListener implements View.OnClickListener {
    Zq_LeagueInfoActivity activity;

    public PointsSubLeagueClickListener(Zq_LeagueInfoActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // The short stage names are used when RefreshMode.isTraditional() holds (language 1), and
        // the full names otherwise.
        KindClickListener.pick(activity, java.util.Arrays.asList(RefreshMode.isTraditional() ? activity.subLeagueShortNames : activity.subLeagueNames), activity.subLeagueIndex, "btnSubLeague");
    }
}
