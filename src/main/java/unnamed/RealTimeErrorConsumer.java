package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * An RxJava error action bound to one real-time fragment. Each received value is cast to Throwable
 * and passed, with that fragment, to the fragment class's static load-error handler.
 */
public final class RealTimeErrorConsumer implements Action1 {

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeErrorConsumer(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    public static Action1 create(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        return new RealTimeErrorConsumer(liveMatchRealTimeFragment);
    }

    @Override
    public void call(Object obj) {
        // The fragment comes from creation time because Rx delivers only the error. A value that
        // is not a Throwable throws ClassCastException before the handler runs.
        LiveMatchRealTimeFragment.onLoadErrorFor(this.fragment, (Throwable) obj);
    }
}
