package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Basketball level "一级". */
public class TopLqListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public TopLqListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(a, BasketballLeagueType.FIRST);
    }
}
