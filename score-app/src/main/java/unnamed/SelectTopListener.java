package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** The league filter's "first level": selects the first-level leagues only. */
public class SelectTopListener implements View.OnClickListener {
    SelectLeagueActivity activity;

    public SelectTopListener(SelectLeagueActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.select(activity, 2);
    }
}
