/*
 * Opens the month choice on the basketball league page by passing its month names, its current
 * month index and the "btnMonth" tag to KindClickListener.pick.
 */
package unnamed;

import android.view.View;
import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball league page's month picker (tag "btnMonth"). */
public class MonthClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity activity;

    public MonthClickListener(Lq_RepositoryDetailActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        KindClickListener.pick(activity, activity.monthNames, activity.monthIndex, "btnMonth");
    }
}
