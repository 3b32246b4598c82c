/*
 * Opens SelectLeagueActivity as caller 7 with the leagues currently chosen, and awaits its answer
 * under leagueRequestCode.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.BackViewActivity;

/** The saved follows' league button: opens the league filter (from 7). */
public class BackViewLeagueListener implements View.OnClickListener {
    BackViewActivity activity;

    public BackViewLeagueListener(BackViewActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        java.util.ArrayList<String> ids = new java.util.ArrayList<String>();
        // With no selection (null), every filter league is passed; otherwise only the filter
        // leagues also in selectedLeagues are.
        for (League l : activity.dataManager.getLeagueFilter().getLeagues()) if (activity.dataManager.selectedLeagues == null || activity.dataManager.selectedLeagues.contains(l.getId())) ids.add(l.getId());
        android.content.Intent in = new android.content.Intent(activity, com.garvavio.mobile.score.activity.select.SelectLeagueActivity.class);
        in.putExtra("KEY_LEAGUE_FROM", 7);
        in.putStringArrayListExtra("KEY_SELECTED_LEAGUE", ids);
        in.putExtra("KEY_LEAGUE_SCORE_TYPE", -1);
        activity.startActivityForResult(in, activity.leagueRequestCode);
    }
}
