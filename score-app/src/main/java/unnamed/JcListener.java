package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "竞彩". */
public class JcListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public JcListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(a, FootballLeagueType.JINGCAI);
    }
}
