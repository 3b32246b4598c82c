/*
 * Func1 that casts each emitted value to PBMatch and returns the result of
 * LiveMainMatchFragment.convertMatchFor for the captured fragment as the mapped value. Any other
 * input type throws ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

public final class LiveMainMatchMapper implements Func1 {
    private final LiveMainMatchFragment fragment;

    private LiveMainMatchMapper(LiveMainMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object value) {
        return LiveMainMatchFragment.convertMatchFor(fragment, (PBMatch) value);
    }

    public static Func1 create(LiveMainMatchFragment fragment) {
        return new LiveMainMatchMapper(fragment);
    }
}
