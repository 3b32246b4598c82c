package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Wraps one real-time fragment in a Runnable. When run, it calls the fragment class's static
 * pending-odds clearer for that fragment, so clearing can be posted and happen later.
 */
public final class RealTimeUpdateRunnable implements Runnable {

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeUpdateRunnable(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    public static Runnable create(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        return new RealTimeUpdateRunnable(liveMatchRealTimeFragment);
    }

    @Override
    public void run() {
        // Uses the fragment from creation time. Only the fragment is passed, so what is cleared
        // depends on its state when this runs.
        LiveMatchRealTimeFragment.clearPendingOddsFor(this.fragment);
    }
}
