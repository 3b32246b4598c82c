package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Basketball level "all". */
public class AllLqListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public AllLqListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(a, BasketballLeagueType.ALL);
    }
}
