/*
 * An Rx Action1 that casts each emitted value to Integer, unboxes it and passes it to
 * dispatchSetDayIndex on the captured activity. A null emission fails at unboxing and a
 * non-Integer fails at the cast.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity;
import rx.functions.Action1;

public final class WeeklyMatchIntegerConsumer implements Action1 {
    private final WeeklyMatchActivity activity;

    private WeeklyMatchIntegerConsumer(WeeklyMatchActivity weeklyMatchActivity) {
        this.activity = weeklyMatchActivity;
    }

    public static Action1 create(WeeklyMatchActivity weeklyMatchActivity) {
        return new WeeklyMatchIntegerConsumer(weeklyMatchActivity);
    }

    @Override
    public void call(Object obj) {
        WeeklyMatchActivity.dispatchSetDayIndex(this.activity, ((Integer) obj).intValue());
    }
}
