/*
 * Routes a tap on a final-score row by the type of the clicked item. A MatchItem is turned into a
 * ReportItem and opened. A FollowedItem that is not a header opens the match detail with its id,
 * teams, scores, time and status.
 */
package unnamed;

import android.widget.AdapterView;
import com.garvavio.mobile.score.activity.more.FinalScoreActivity;

/** A final-score row: football opens the analysis, basketball its text live. */
public class ScoreItemClickListener implements AdapterView.OnItemClickListener {
    FinalScoreActivity activity;

    public ScoreItemClickListener(FinalScoreActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (o instanceof MatchItem) ReportItem.of((MatchItem) o).open(activity);
        // Header rows, and items that are not a FollowedItem, stop here before the detail call.
        if (!(o instanceof FollowedItem) || ((FollowedItem) o).isHeader()) return;
        FollowedItem f = (FollowedItem) o;
        com.garvavio.mobile.score.activity.more.FinalScoreActivity.openMatchDetail(activity, f.getMatchId(), f.getHome(), f.getGuest(), f.getHomeScore(), f.getGuestScore(), f.getMatchTime(), f.getStatus(), 0, 1, false);
    }
}
