/*
 * Wraps another Runnable and, when run, passes it to the World Cup fragment's static
 * postUpdateSafely method.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

public final class WorldCupRunnable implements Runnable {

    private final Runnable runnable;

    private WorldCupRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    public static Runnable create(Runnable runnable) {
        return new WorldCupRunnable(runnable);
    }

    @Override
    public void run() {
        // The inner Runnable is handed over unrun; this wrapper never calls it itself.
        LiveWorldCupRealTimeFragment.postUpdateSafely(this.runnable);
    }
}
