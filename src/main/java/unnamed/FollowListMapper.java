/*
 * An RxJava mapping function bound to one follow-list fragment. It turns each emitted List into
 * whatever the fragment's static match-and-ad builder returns, for use in a map step.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchFollowFragment;

import java.util.List;
import rx.functions.Func1;

public final class FollowListMapper implements Func1 {

    private final LiveMatchFollowFragment fragment;

    private FollowListMapper(LiveMatchFollowFragment liveMatchFollowFragment) {
        this.fragment = liveMatchFollowFragment;
    }

    public static Func1 create(LiveMatchFollowFragment liveMatchFollowFragment) {
        return new FollowListMapper(liveMatchFollowFragment);
    }

    @Override
    public Object call(Object obj) {
        // Whatever the builder returns is passed downstream unchanged. The input is cast to the
        // raw List type, so its element types are not checked here.
        return LiveMatchFollowFragment.buildMatchesWithAdFor(this.fragment, (List) obj);
    }
}
