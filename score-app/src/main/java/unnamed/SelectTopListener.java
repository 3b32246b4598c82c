package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** The league filter's "first level": selects the first-level leagues only. */
public class SelectTopListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public SelectTopListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.select(a, 2);
    }
}
