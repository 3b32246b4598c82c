/*
 * Runnable that, when run, hands the PBAd captured by create to
 * LiveWorldCupRealTimeFragment.MatchItemListener.sendAdStatOf. The constructor is private, so
 * create is the only way to build one.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;
import com.braviro.bobo.protocol.advertisement.PBAd;

public final class AdRunnable implements Runnable {

    private final PBAd ad;

    private AdRunnable(PBAd ad) {
        this.ad = ad;
    }

    public static Runnable create(PBAd ad) {
        return new AdRunnable(ad);
    }

    @Override
    public void run() {
        LiveWorldCupRealTimeFragment.MatchItemListener.sendAdStatOf(this.ad);
    }
}
