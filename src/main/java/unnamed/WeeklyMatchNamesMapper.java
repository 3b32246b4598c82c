/*
 * An Rx Func1 that passes each emitted PBMatch, together with the dates array captured at
 * creation, to MatchResultCallback.filterByDate and returns the result. The array reference is
 * stored as given, so later changes to it affect later calls.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity.MatchResultCallback;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

public final class WeeklyMatchNamesMapper implements Func1 {
    private final String[] dates;

    private WeeklyMatchNamesMapper(String[] dates) {
        this.dates = dates;
    }

    public static Func1 create(String[] dates) {
        return new WeeklyMatchNamesMapper(dates);
    }

    @Override
    public Object call(Object obj) {
        return MatchResultCallback.filterByDate(this.dates, (PBMatch) obj);
    }
}
