/*
 * Runnable that calls FinishScoreActivity.reloadMatchesFrom with the captured activity; it holds
 * no other state, so running it again just repeats that call.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity;

public final class FinishScoreRunnable implements Runnable {
    private final FinishScoreActivity activity;

    private FinishScoreRunnable(final FinishScoreActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(FinishScoreActivity activity) {
        return new FinishScoreRunnable(activity);
    }

    @Override
    public void run() {
        FinishScoreActivity.reloadMatchesFrom(activity);
    }
}
