package unnamed;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;

/**
 * Stateless, so one shared instance serves every caller. getInstance always returns the same
 * object.
 */
public final class KingPanPersonLoadRunnable2 implements Runnable {
    private static final KingPanPersonLoadRunnable2 INSTANCE = new KingPanPersonLoadRunnable2();

    private KingPanPersonLoadRunnable2() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        KingPanPersonActivity.dispatchPostUserChangedAgain();
    }
}
