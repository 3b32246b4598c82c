package unnamed;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment$1;

/**
 * When run, hands the KingPanFragment$1 callback captured at creation to its static runDeferred
 * method.
 */
public final class KingPanRunnable implements Runnable {
    private final KingPanFragment$1 callback;

    private KingPanRunnable(KingPanFragment$1 callback) {
        this.callback = callback;
    }

    public static Runnable create(KingPanFragment$1 callback) {
        return new KingPanRunnable(callback);
    }

    @Override
    public void run() {
        KingPanFragment$1.runDeferred(this.callback);
    }
}
