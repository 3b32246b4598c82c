package unnamed;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;

/**
 * Stateless, so one shared instance serves every caller. getInstance always returns the same
 * object.
 */
public final class KingPanPersonLoadRunnable1 implements Runnable {
    private static final KingPanPersonLoadRunnable1 INSTANCE = new KingPanPersonLoadRunnable1();

    private KingPanPersonLoadRunnable1() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        KingPanPersonActivity.dispatchPostUserChanged();
    }
}
