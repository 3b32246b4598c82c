package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's weekly schedule row. */
public class WeeklyScoreClickListener implements View.OnClickListener {
    MoreActivity a;

    public WeeklyScoreClickListener(MoreActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity.class);
    }
}
