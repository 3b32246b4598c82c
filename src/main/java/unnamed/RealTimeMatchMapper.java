package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment$3;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

/**
 * Maps each PBMatch to an observable through toMatchObservableFor. Input that is not a PBMatch
 * throws ClassCastException.
 */
public final class RealTimeMatchMapper implements Func1 {

    private final LiveMatchRealTimeFragment$3 callback;

    private RealTimeMatchMapper(LiveMatchRealTimeFragment$3 callback) {
        this.callback = callback;
    }

    public static Func1 create(LiveMatchRealTimeFragment$3 callback) {
        return new RealTimeMatchMapper(callback);
    }

    @Override
    public Object call(Object obj) {
        return LiveMatchRealTimeFragment$3.toMatchObservableFor(this.callback, (PBMatch) obj);
    }
}
