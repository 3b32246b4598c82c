/*
 * Handles the basketball schedule tab: a tap asks the realtime activity to start
 * WeeklyScheduleActivity through its startPage helper.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;

/** The basketball schedule tab: opens the weekly schedule. */
public class RealtimeTabScheduleListener implements View.OnClickListener {
    Lq_RealtimeMatchActivity activity;

    public RealtimeTabScheduleListener(Lq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity.class);
    }
}
