/*
 * An RxJava mapping function bound to one follow-list fragment. It passes each emitted List to the
 * fragment's static follow-matches builder and emits the builder's return value downstream
 * unchanged.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchFollowFragment;

import java.util.List;
import rx.functions.Func1;

public final class FollowMatchesMapper implements Func1 {

    private final LiveMatchFollowFragment fragment;

    private FollowMatchesMapper(LiveMatchFollowFragment liveMatchFollowFragment) {
        this.fragment = liveMatchFollowFragment;
    }

    public static Func1 create(LiveMatchFollowFragment liveMatchFollowFragment) {
        return new FollowMatchesMapper(liveMatchFollowFragment);
    }

    @Override
    public Object call(Object obj) {
        // Works on the whole list at once, unlike the per-match mapper. The raw List cast leaves
        // element types unchecked, and a value that is not a List fails here.
        return LiveMatchFollowFragment.buildFollowMatchesFor(this.fragment, (List) obj);
    }
}
