/*
 * An RxJava error action bound to one follow-list fragment. Each received value is cast to
 * Throwable and routed, with that fragment, to the fragment class's static load-error handler.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchFollowFragment;

public final class FollowLoadErrorConsumer implements Action1 {

    private final LiveMatchFollowFragment fragment;

    private FollowLoadErrorConsumer(LiveMatchFollowFragment liveMatchFollowFragment) {
        this.fragment = liveMatchFollowFragment;
    }

    public static Action1 create(LiveMatchFollowFragment liveMatchFollowFragment) {
        return new FollowLoadErrorConsumer(liveMatchFollowFragment);
    }

    @Override
    public void call(Object obj) {
        // This targets the general load-error handler rather than the follow-list error handler
        // used by the other follow error action. A value that is not a Throwable fails the cast.
        LiveMatchFollowFragment.onLoadErrorFor(this.fragment, (Throwable) obj);
    }
}
