package unnamed;

import com.braviro.bobo.modules.live.activity.weekly.WeeklyMatchActivity$1;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

public final class WeeklyMatchMapper implements Func1 {
    private final WeeklyMatchActivity$1 callback;

    private WeeklyMatchMapper(WeeklyMatchActivity$1 callback) {
        this.callback = callback;
    }

    public static Func1 create(WeeklyMatchActivity$1 callback) {
        return new WeeklyMatchMapper(callback);
    }

    @Override
    public Object call(Object obj) {
        // The argument must be a PBMatch or null. The result of dispatchMatchesFilter is returned
        // as is, without a cast.
        return WeeklyMatchActivity$1.dispatchMatchesFilter(this.callback, (PBMatch) obj);
    }
}
