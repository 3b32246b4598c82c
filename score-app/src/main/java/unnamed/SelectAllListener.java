/*
 * Select-all button of the league filter. It calls LeagueClickListener.select with mode 0;
 * select-none passes 1 and first-level passes 2.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** The league filter's select-all. */
public class SelectAllListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public SelectAllListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.select(activity, 0);
    }
}
