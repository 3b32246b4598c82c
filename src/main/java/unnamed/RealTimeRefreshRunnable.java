package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Wraps one real-time fragment in a Runnable. When run, it calls the fragment class's static
 * odds-queue flush for that fragment, so the flush can be posted or delayed.
 */
public final class RealTimeRefreshRunnable implements Runnable {

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeRefreshRunnable(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    public static Runnable create(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        return new RealTimeRefreshRunnable(liveMatchRealTimeFragment);
    }

    @Override
    public void run() {
        // Acts on the fragment captured at creation. Because only the fragment is passed, what
        // gets flushed depends on that fragment's state when this runs.
        LiveMatchRealTimeFragment.flushOddsQueueFor(this.fragment);
    }
}
