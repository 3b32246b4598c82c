package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment.CurrentMatchListener;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

/**
 * An RxJava mapping function bound to one current-match listener. Each emitted PBMatch is passed,
 * with that listener, to the listener's static converter, and whatever the converter returns is
 * emitted downstream.
 */
public final class RealTimeMatchMapper implements Func1 {

    private final CurrentMatchListener callback;

    private RealTimeMatchMapper(CurrentMatchListener callback) {
        this.callback = callback;
    }

    public static Func1 create(CurrentMatchListener callback) {
        return new RealTimeMatchMapper(callback);
    }

    @Override
    public Object call(Object obj) {
        // An emitted value that is not a PBMatch throws ClassCastException before the conversion
        // runs.
        return CurrentMatchListener.toMatchObservableFor(this.callback, (PBMatch) obj);
    }
}
