/*
 * Stateless Runnable whose run calls the static LiveMainMatchFragment.registerEventsFor with no
 * arguments. It holds no state, so create returns one shared instance.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;

public final class LiveMainMatchDestroyRunnable implements Runnable {
    private static final LiveMainMatchDestroyRunnable INSTANCE = new LiveMainMatchDestroyRunnable();

    private LiveMainMatchDestroyRunnable() {
    }

    @Override
    public void run() {
        LiveMainMatchFragment.registerEventsFor();
    }

    public static Runnable create() {
        return INSTANCE;
    }
}
