/*
 * Toggles a tapped saved row through activity.toggleSelection by its id, then redraws both lists.
 * The static helpers are shared with the delete and select-all paths.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** A saved-follows row: checks or unchecks it. */
public class BackViewItemClickListener implements AdapterView.OnItemClickListener {
    BackViewActivity activity;

    public BackViewItemClickListener(BackViewActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (o instanceof FollowedItem) activity.toggleSelection(((FollowedItem) o).getId());
        else if (o instanceof MatchItem) activity.toggleSelection(((MatchItem) o).getId());
        notifyLists(activity);
    }

    /**
     * Either adapter may be null, so only the ones that exist are refreshed.
     */
    static void notifyLists(BackViewActivity activity) {
        if (activity.leagueAdapter != null) activity.leagueAdapter.notifyDataSetChanged();
        if (activity.matchAdapter != null) activity.matchAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the selected flag of every shown football row and the follow check of every shown
     * basketball row, the same flags deleteSelected reads.
     */
    static void selectAll(BackViewActivity activity, boolean all) {
        for (FollowedItem i : activity.dataManager.getLeagueItems()) i.setSelected(all);
        for (MatchItem m : activity.dataManager.getMatches()) m.setFollowed(all);
        notifyLists(activity);
    }
}
