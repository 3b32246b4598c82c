package unnamed;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment$2;
import com.braviro.bobo.protocol.match.PBMatch;

/**
 * When run, passes the callback and the match captured at creation to
 * KingPanFragment$2.handleMatch; the match is held by reference, not copied here.
 */
public final class KingPanMatchRunnable implements Runnable {
    private final KingPanFragment$2 callback;
    private final PBMatch match;

    private KingPanMatchRunnable(KingPanFragment$2 callback, PBMatch pBMatch) {
        this.callback = callback;
        this.match = pBMatch;
    }

    public static Runnable create(KingPanFragment$2 callback, PBMatch pBMatch) {
        return new KingPanMatchRunnable(callback, pBMatch);
    }

    @Override
    public void run() {
        KingPanFragment$2.handleMatch(this.callback, this.match);
    }
}
