package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The schedule tab: opens the weekly schedule. */
public class ScheduleTabListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity a;

    public ScheduleTabListener(Zq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity.class);
    }
}
