/*
 * Select-none button of the league filter. It calls LeagueClickListener.select with mode 1, beside
 * 0 for all and 2 for first-level.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** The league filter's select-none. */
public class SelectNoneListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public SelectNoneListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.select(activity, 1);
    }
}
