package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Routes load errors to the fragment's onLoadErrorFor, using the fragment fixed at creation.
 */
public final class RealTimeErrorConsumer implements ValueCallback2 {

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeErrorConsumer(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    public static ValueCallback2 create(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        return new RealTimeErrorConsumer(liveMatchRealTimeFragment);
    }

    @Override
    public void call(Object obj) {
        // Any value other than a Throwable or null throws ClassCastException.
        LiveMatchRealTimeFragment.onLoadErrorFor(this.fragment, (Throwable) obj);
    }
}
