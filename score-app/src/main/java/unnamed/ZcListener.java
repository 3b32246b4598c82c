package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "足彩". */
public class ZcListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public ZcListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(a, FootballLeagueType.ZUCAI);
    }
}
