package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Wraps one real-time fragment in a Runnable. When run, it calls the fragment class's static
 * pending-odds reset for that fragment, so the reset can be posted and run later.
 */
public final class RealTimeHideRunnable implements Runnable {

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeHideRunnable(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    public static Runnable create(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        return new RealTimeHideRunnable(liveMatchRealTimeFragment);
    }

    @Override
    public void run() {
        // Acts on the fragment captured at creation. Nothing is passed besides the fragment, so
        // the reset depends only on that fragment's state.
        LiveMatchRealTimeFragment.resetPendingOddsFor(this.fragment);
    }
}
