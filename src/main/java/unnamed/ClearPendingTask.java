/*
 * Stores one LiveWorldCupRealTimeFragment, and each run forwards that fragment to the static
 * clearPendingOf. Create is the only factory, and the object keeps no state beyond that reference.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

public final class ClearPendingTask implements Runnable {

    private final LiveWorldCupRealTimeFragment fragment;

    private ClearPendingTask(LiveWorldCupRealTimeFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveWorldCupRealTimeFragment fragment) {
        return new ClearPendingTask(fragment);
    }

    @Override
    public void run() {
        LiveWorldCupRealTimeFragment.clearPendingOf(this.fragment);
    }
}
