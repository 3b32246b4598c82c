package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Wraps one real-time fragment in a Runnable. When run, it calls that fragment's
 * refreshMatchTimes, so the refresh can be posted to a handler or queued for later.
 */
public final class RealTimeMatchTimesRunnable implements Runnable {

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeMatchTimesRunnable(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    public static Runnable create(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        return new RealTimeMatchTimesRunnable(liveMatchRealTimeFragment);
    }

    @Override
    public void run() {
        // Calls the instance method directly, unlike most of these wrappers, which call static
        // helpers. The fragment is the one captured at creation.
        this.fragment.refreshMatchTimes();
    }
}
