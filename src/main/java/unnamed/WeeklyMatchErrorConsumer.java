/*
 * An Rx Action1 that casts each emitted object to Throwable and hands it, with the captured
 * MatchResultCallback, to dispatchLogError. An emission that is not a Throwable fails the cast
 * with ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity.MatchResultCallback;
import rx.functions.Action1;

public final class WeeklyMatchErrorConsumer implements Action1 {
    private final MatchResultCallback callback;

    private WeeklyMatchErrorConsumer(MatchResultCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(MatchResultCallback callback) {
        return new WeeklyMatchErrorConsumer(callback);
    }

    @Override
    public void call(Object obj) {
        MatchResultCallback.dispatchLogError(this.callback, (Throwable) obj);
    }
}
