/*
 * An RxJava action bound to one follow-list fragment. Each emitted value is cast to List and
 * passed, with that fragment, to the static follow-list-loaded handler on the fragment class.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchFollowFragment;

import java.util.List;

public final class FollowListLoadedConsumer implements Action1 {

    private final LiveMatchFollowFragment fragment;

    private FollowListLoadedConsumer(LiveMatchFollowFragment liveMatchFollowFragment) {
        this.fragment = liveMatchFollowFragment;
    }

    public static Action1 create(LiveMatchFollowFragment liveMatchFollowFragment) {
        return new FollowListLoadedConsumer(liveMatchFollowFragment);
    }

    @Override
    public void call(Object obj) {
        // Only the list arrives through Rx, so the fragment reference held since creation supplies
        // the instance. A value that is not a List fails the cast before the handler runs.
        LiveMatchFollowFragment.onFollowListLoadedFor(this.fragment, (List) obj);
    }
}
