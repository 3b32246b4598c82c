/*
 * Func1 that maps an emitted List to the result of LiveMainMatchFragment.buildFollowMatchesFor for
 * the captured fragment, and that result becomes the mapped value. Input that is not a List throws
 * ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;

import java.util.List;
import rx.functions.Func1;

public final class LiveMainMatchListMapper implements Func1 {
    private final LiveMainMatchFragment fragment;

    private LiveMainMatchListMapper(LiveMainMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object value) {
        return LiveMainMatchFragment.buildFollowMatchesFor(fragment, (List) value);
    }

    public static Func1 create(LiveMainMatchFragment fragment) {
        return new LiveMainMatchListMapper(fragment);
    }
}
