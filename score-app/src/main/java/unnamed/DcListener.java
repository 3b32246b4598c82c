package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.select.SelectLeagueActivity;

/** Football level "单场". */
public class DcListener implements View.OnClickListener {
    SelectLeagueActivity a;

    public DcListener(SelectLeagueActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        LeagueClickListener.level(a, FootballLeagueType.DANCHANGE);
    }
}
