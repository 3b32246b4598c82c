/*
 * RxJava Action1 that forwards each emitted value, cast to Integer, together with the captured
 * activity, to FinishScoreActivity.selectDayFrom.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity;
import rx.functions.Action1;

public final class FinishScoreIntegerCallback implements Action1 {
    private final FinishScoreActivity activity;

    private FinishScoreIntegerCallback(final FinishScoreActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(FinishScoreActivity activity) {
        return new FinishScoreIntegerCallback(activity);
    }

    @Override
    public void call(final Object selected) {
        // A non-Integer value fails the cast with ClassCastException, while a null value passes
        // through the cast unchanged.
        FinishScoreActivity.selectDayFrom(activity, (Integer) selected);
    }
}
