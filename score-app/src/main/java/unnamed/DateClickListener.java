/*
 * Sends each click to the static openDatePicker of the final scores screen, passing the screen it
 * was built with; the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.more.FinalScoreActivity;

/** Final scores' date: the date picker. */
public class DateClickListener implements View.OnClickListener {
    FinalScoreActivity activity;

    public DateClickListener(FinalScoreActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        com.garvavio.mobile.score.activity.more.FinalScoreActivity.openDatePicker(activity);
    }
}
