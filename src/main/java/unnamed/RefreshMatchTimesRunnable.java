/*
 * Runnable that calls refreshMatchTimes directly on the captured LiveWorldCupRealTimeFragment
 * instance, unlike most runnables here, which go through a static helper. It keeps no other state.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

public final class RefreshMatchTimesRunnable implements Runnable {

    private final LiveWorldCupRealTimeFragment fragment;

    private RefreshMatchTimesRunnable(LiveWorldCupRealTimeFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(LiveWorldCupRealTimeFragment fragment) {
        return new RefreshMatchTimesRunnable(fragment);
    }

    @Override
    public void run() {
        this.fragment.refreshMatchTimes();
    }
}
