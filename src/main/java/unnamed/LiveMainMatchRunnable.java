/*
 * Runnable that calls LiveMainMatchFragment.resetToFirstPageFor on the fragment captured by
 * create. Each create call builds a new wrapper holding its own fragment.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;

public final class LiveMainMatchRunnable implements Runnable {
    private final LiveMainMatchFragment fragment;

    private LiveMainMatchRunnable(LiveMainMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        LiveMainMatchFragment.resetToFirstPageFor(fragment);
    }

    public static Runnable create(LiveMainMatchFragment fragment) {
        return new LiveMainMatchRunnable(fragment);
    }
}
