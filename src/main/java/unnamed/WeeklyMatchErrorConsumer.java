package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity$1;
import rx.functions.Action1;

public final class WeeklyMatchErrorConsumer implements Action1 {
    private final WeeklyMatchActivity$1 callback;

    private WeeklyMatchErrorConsumer(WeeklyMatchActivity$1 callback) {
        this.callback = callback;
    }

    public static Action1 create(WeeklyMatchActivity$1 callback) {
        return new WeeklyMatchErrorConsumer(callback);
    }

    @Override
    public void call(Object obj) {
        // The argument must be a Throwable or null. Any other type throws ClassCastException
        // before dispatchLogError runs.
        WeeklyMatchActivity$1.dispatchLogError(this.callback, (Throwable) obj);
    }
}
