/*
 * Runnable that captures one LiveWorldCupRealTimeFragment and, on each run, passes it to the
 * static clearPendingQueueOf. It holds no other state, so running it twice makes two identical
 * calls.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

public final class ClearPendingQueueRunnable implements Runnable {

    private final LiveWorldCupRealTimeFragment fragment;

    private ClearPendingQueueRunnable(LiveWorldCupRealTimeFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveWorldCupRealTimeFragment fragment) {
        return new ClearPendingQueueRunnable(fragment);
    }

    @Override
    public void run() {
        LiveWorldCupRealTimeFragment.clearPendingQueueOf(this.fragment);
    }
}
