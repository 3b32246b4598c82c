/*
 * Opens the weekly schedule screen when the realtime match activity's schedule tab is tapped, by
 * handing that class to the activity's startPage.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.Zq_RealtimeMatchActivity;

/** The schedule tab: opens the weekly schedule. */
public class ScheduleTabListener implements View.OnClickListener {
    Zq_RealtimeMatchActivity activity;

    public ScheduleTabListener(Zq_RealtimeMatchActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.startPage(com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity.class);
    }
}
