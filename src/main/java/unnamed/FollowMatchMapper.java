/*
 * An RxJava mapping function bound to one follow-list fragment. It converts each emitted PBMatch
 * through the fragment's static converter and emits whatever that converter returns, one result
 * per match.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchFollowFragment;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

public final class FollowMatchMapper implements Func1 {

    private final LiveMatchFollowFragment fragment;

    private FollowMatchMapper(LiveMatchFollowFragment liveMatchFollowFragment) {
        this.fragment = liveMatchFollowFragment;
    }

    public static Func1 create(LiveMatchFollowFragment liveMatchFollowFragment) {
        return new FollowMatchMapper(liveMatchFollowFragment);
    }

    @Override
    public Object call(Object obj) {
        // The fragment captured at creation is passed explicitly because the converter is static.
        // An emitted value that is not a PBMatch throws ClassCastException before the conversion
        // runs.
        return LiveMatchFollowFragment.convertMatchFor(this.fragment, (PBMatch) obj);
    }
}
