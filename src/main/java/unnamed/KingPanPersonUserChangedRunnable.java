/*
 * Stateless Runnable exposed as a single shared instance; each run() calls
 * KingPanPersonActivity.dispatchPostUserChanged, and reposting it reuses the same object.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;

public final class KingPanPersonUserChangedRunnable implements Runnable {
    private static final KingPanPersonUserChangedRunnable INSTANCE = new KingPanPersonUserChangedRunnable();

    private KingPanPersonUserChangedRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        KingPanPersonActivity.dispatchPostUserChanged();
    }
}
