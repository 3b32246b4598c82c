package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity;

public final class WeeklyMatchIntegerConsumer implements dgq {
    private final WeeklyMatchActivity activity;

    private WeeklyMatchIntegerConsumer(WeeklyMatchActivity weeklyMatchActivity) {
        this.activity = weeklyMatchActivity;
    }

    public static dgq create(WeeklyMatchActivity weeklyMatchActivity) {
        return new WeeklyMatchIntegerConsumer(weeklyMatchActivity);
    }

    @Override
    public void call(Object obj) {
        // The argument must be an Integer. Any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        WeeklyMatchActivity.dispatchSetDayIndex(this.activity, ((Integer) obj).intValue());
    }
}
