/*
 * On tap, opens the weekly schedule page through the More screen.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.main.MoreActivity;

/** More's weekly schedule row. */
public class WeeklyScoreClickListener implements View.OnClickListener {
    MoreActivity activity;

    public WeeklyScoreClickListener(MoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Only the class is passed; the page receives no extras from this row.
        activity.startPage(com.garvavio.mobile.score.activity.more.WeeklyScheduleActivity.class);
    }
}
