/*
 * An Rx Func1 that casts each emitted value to PBMatch, runs it through
 * MatchResultCallback.dispatchMatchesFilter with the captured callback and returns that result as
 * the mapped value. A non-PBMatch emission fails at the cast.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity.MatchResultCallback;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

public final class WeeklyMatchMapper implements Func1 {
    private final MatchResultCallback callback;

    private WeeklyMatchMapper(MatchResultCallback callback) {
        this.callback = callback;
    }

    public static Func1 create(MatchResultCallback callback) {
        return new WeeklyMatchMapper(callback);
    }

    @Override
    public Object call(Object obj) {
        return MatchResultCallback.dispatchMatchesFilter(this.callback, (PBMatch) obj);
    }
}
