/*
 * An RxJava action bound to one follow-list fragment. Each emitted value is cast to List and
 * handed, with that fragment, to the fragment class's static load-success handler.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchFollowFragment;

import java.util.List;

public final class FollowListConsumer implements Action1 {

    private final LiveMatchFollowFragment fragment;

    private FollowListConsumer(LiveMatchFollowFragment liveMatchFollowFragment) {
        this.fragment = liveMatchFollowFragment;
    }

    public static Action1 create(LiveMatchFollowFragment liveMatchFollowFragment) {
        return new FollowListConsumer(liveMatchFollowFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast keeps the raw type, so element types are not checked here. A non-List value
        // throws ClassCastException before the handler runs.
        LiveMatchFollowFragment.onLoadSuccessFor(this.fragment, (List) obj);
    }
}
