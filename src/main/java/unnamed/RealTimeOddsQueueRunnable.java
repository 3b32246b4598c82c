package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Wraps another Runnable. When run, it hands that Runnable itself to the fragment class's static
 * odds-queue task method.
 */
public final class RealTimeOddsQueueRunnable implements Runnable {

    private final Runnable runnable;

    private RealTimeOddsQueueRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public static Runnable create(Runnable runnable) {
        return new RealTimeOddsQueueRunnable(runnable);
    }

    @Override
    public void run() {
        // This wrapper never calls run() on the inner Runnable; how it runs is left to the
        // odds-queue method.
        LiveMatchRealTimeFragment.runOddsQueueTask(this.runnable);
    }
}
