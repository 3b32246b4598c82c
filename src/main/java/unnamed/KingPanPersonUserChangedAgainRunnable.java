/*
 * Stateless Runnable kept as one shared instance; run() only calls
 * KingPanPersonActivity.dispatchPostUserChangedAgain, so the same object can be posted repeatedly
 * without creating new ones.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;

public final class KingPanPersonUserChangedAgainRunnable implements Runnable {
    private static final KingPanPersonUserChangedAgainRunnable INSTANCE = new KingPanPersonUserChangedAgainRunnable();

    private KingPanPersonUserChangedAgainRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        KingPanPersonActivity.dispatchPostUserChangedAgain();
    }
}
