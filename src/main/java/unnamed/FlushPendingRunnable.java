/*
 * Runnable that captures one LiveWorldCupRealTimeFragment and, each time it runs, passes it to the
 * static flushPendingOf. It holds no other state.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

public final class FlushPendingRunnable implements Runnable {

    private final LiveWorldCupRealTimeFragment fragment;

    private FlushPendingRunnable(LiveWorldCupRealTimeFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveWorldCupRealTimeFragment fragment) {
        return new FlushPendingRunnable(fragment);
    }

    @Override
    public void run() {
        LiveWorldCupRealTimeFragment.flushPendingOf(this.fragment);
    }
}
