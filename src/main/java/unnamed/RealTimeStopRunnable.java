package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * When run, calls the fragment's instance method refreshMatchTimes directly rather than a static
 * helper.
 */
public final class RealTimeStopRunnable implements Runnable {

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeStopRunnable(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    public static Runnable create(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        return new RealTimeStopRunnable(liveMatchRealTimeFragment);
    }

    @Override
    public void run() {
        this.fragment.refreshMatchTimes();
    }
}
