/*
 * A click listener that forwards every click, along with the clicked view, to
 * WeeklyMatchActivity.dispatchRefreshClick for the activity captured at creation. The constructor
 * is private, so instances come only from create.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity;

public final class WeeklyMatchClickListener implements View.OnClickListener {
    private final WeeklyMatchActivity activity;

    private WeeklyMatchClickListener(WeeklyMatchActivity weeklyMatchActivity) {
        this.activity = weeklyMatchActivity;
    }

    public static View.OnClickListener create(WeeklyMatchActivity weeklyMatchActivity) {
        return new WeeklyMatchClickListener(weeklyMatchActivity);
    }

    @Override
    public void onClick(View view) {
        WeeklyMatchActivity.dispatchRefreshClick(this.activity, view);
    }
}
