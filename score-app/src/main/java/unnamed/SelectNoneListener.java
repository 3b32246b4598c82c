package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** The league filter's select-none. */
public class SelectNoneListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public SelectNoneListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.select(a, 1);
    }
}
