/*
 * Opens the date picker of the weekly schedule screen by passing the screen to
 * WeeklyScheduleActivity's static openDatePicker.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity;

/** The schedule's date: the date picker. */
public class SelectDateClickListener implements View.OnClickListener {
    WeeklyScheduleActivity activity;

    public SelectDateClickListener(WeeklyScheduleActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity.openDatePicker(activity);
    }
}
