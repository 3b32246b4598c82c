/*
 * Routes a tapped list row to another screen, and which route runs depends only on which
 * constructor set its field. Built with the schedule screen, it sends match rows and non-header
 * followed rows there. Built with the live-match activity, it dispatches only non-header followed
 * rows.
 */
package unnamed;

import android.widget.AdapterView;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** A football live row: opens the match analysis. */
public class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Set only by the first constructor and null otherwise; it is read only once weekly is known
     * to be null.
     */
    Zq_RealtimeMatchActivity activity;

    com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity weekly;

    public ItemClickListener(Zq_RealtimeMatchActivity activity) { this.activity = activity; }

    /** A schedule row: football opens the analysis, basketball its text live. */
    public ItemClickListener(com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity w) { this.weekly = w; }

    @Override
    public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (weekly != null && o instanceof MatchItem) ReportItem.of((MatchItem) o).open(weekly);
        if (weekly != null && o instanceof FollowedItem && !((FollowedItem) o).isHeader()) {
            FollowedItem f = (FollowedItem) o;
            com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity.forwardQuery(weekly, f.getMatchId(), f.getHome(), f.getGuest(),
                    f.getHomeScore(), f.getGuestScore(), f.getMatchTime(), f.getStatus(), 0, 1, false);
        }
        // Stops here so a schedule listener never falls through to the live-match dispatch below.
        if (weekly != null) return;
        // Header rows and any other item type are ignored without action.
        if (!(o instanceof FollowedItem) || ((FollowedItem) o).isHeader()) return;
        FollowedItem f = (FollowedItem) o;
        com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity.dispatchFilter(activity, f.getMatchId(), f.getHome(), f.getGuest(), f.getHomeScore(), f.getGuestScore(), f.getMatchTime(), f.getStatus(), 0, 1, false);
    }
}
