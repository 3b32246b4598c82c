package unnamed;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanRefreshHandler;

/**
 * When run, hands the KingPanRefreshHandler captured at creation to its static invokeFetchMasterList
 * method.
 */
public final class KingPanRunnable implements Runnable {
    private final KingPanRefreshHandler callback;

    private KingPanRunnable(KingPanRefreshHandler callback) {
        this.callback = callback;
    }

    public static Runnable create(KingPanRefreshHandler callback) {
        return new KingPanRunnable(callback);
    }

    @Override
    public void run() {
        KingPanRefreshHandler.invokeFetchMasterList(this.callback);
    }
}
