/*
 * A Runnable that calls WeeklyMatchActivity.dispatchQueryMatches for the activity captured by
 * create. It holds no other state, so each run repeats the same query request.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity;

public final class WeeklyMatchFinishTask implements Runnable {
    private final WeeklyMatchActivity activity;

    private WeeklyMatchFinishTask(WeeklyMatchActivity weeklyMatchActivity) {
        this.activity = weeklyMatchActivity;
    }

    public static Runnable create(WeeklyMatchActivity weeklyMatchActivity) {
        return new WeeklyMatchFinishTask(weeklyMatchActivity);
    }

    @Override
    public void run() {
        WeeklyMatchActivity.dispatchQueryMatches(this.activity);
    }
}
