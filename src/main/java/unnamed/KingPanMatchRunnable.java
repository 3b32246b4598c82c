package unnamed;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanMatchListener;
import com.braviro.bobo.protocol.match.PBMatch;

/**
 * When run, passes the callback and the match captured at creation to
 * KingPanMatchListener.invokeEnsureServiceRunning; the match is held by reference, not copied here.
 */
public final class KingPanMatchRunnable implements Runnable {
    private final KingPanMatchListener callback;
    private final PBMatch match;

    private KingPanMatchRunnable(KingPanMatchListener callback, PBMatch pBMatch) {
        this.callback = callback;
        this.match = pBMatch;
    }

    public static Runnable create(KingPanMatchListener callback, PBMatch pBMatch) {
        return new KingPanMatchRunnable(callback, pBMatch);
    }

    @Override
    public void run() {
        KingPanMatchListener.invokeEnsureServiceRunning(this.callback, this.match);
    }
}
