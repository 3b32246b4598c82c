/*
 * An RxJava error action bound to one follow-list fragment. Each value it receives is cast to
 * Throwable and passed, together with that fragment, to the fragment class's static follow-list
 * error handler.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchFollowFragment;

public final class FollowErrorConsumer implements Action1 {

    private final LiveMatchFollowFragment fragment;

    private FollowErrorConsumer(LiveMatchFollowFragment liveMatchFollowFragment) {
        this.fragment = liveMatchFollowFragment;
    }

    public static Action1 create(LiveMatchFollowFragment liveMatchFollowFragment) {
        return new FollowErrorConsumer(liveMatchFollowFragment);
    }

    @Override
    public void call(Object obj) {
        // Passing the captured fragment lets the static handler act on the instance that existed
        // at subscription time. A value that is not a Throwable fails this cast.
        LiveMatchFollowFragment.onFollowListErrorFor(this.fragment, (Throwable) obj);
    }
}
