package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Wraps another Runnable and, when run, hands it to the fragment class's static update-odds task
 * method.
 */
public final class RealTimeTaskRunnable implements Runnable {

    private final Runnable runnable;

    private RealTimeTaskRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public static Runnable create(Runnable runnable) {
        return new RealTimeTaskRunnable(runnable);
    }

    @Override
    public void run() {
        // Passes the inner Runnable itself without running it.
        LiveMatchRealTimeFragment.runUpdateOddsTask(this.runnable);
    }
}
