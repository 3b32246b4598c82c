/*
 * Wraps another Runnable so that running the wrapper hands the inner one to
 * LiveWorldCupRealTimeFragment.postOddsSafely instead of running it directly; that method decides
 * what happens next.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

public final class RunnableWrapper implements Runnable {

    private final Runnable runnable;

    private RunnableWrapper(Runnable runnable) {
        this.runnable = runnable;
    }

    public static Runnable create(Runnable runnable) {
        return new RunnableWrapper(runnable);
    }

    @Override
    public void run() {
        LiveWorldCupRealTimeFragment.postOddsSafely(this.runnable);
    }
}
