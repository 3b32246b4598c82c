package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** The league filter's select-all. */
public class SelectAllListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public SelectAllListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.select(a, 0);
    }
}
