package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;

/** The basketball schedule tab: opens the weekly schedule. */
public class RealtimeTabScheduleListener implements View.OnClickListener {
    Lq_RealtimeMatchActivity a;

    public RealtimeTabScheduleListener(Lq_RealtimeMatchActivity a) { this.a = a; }

    @Override
    public void onClick(View v) {
        a.startPage(com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity.class);
    }
}
