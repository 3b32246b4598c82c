package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Basketball level "NBA". */
public class NbaLqListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public NbaLqListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(a, BasketballLeagueType.NBA);
    }
}
