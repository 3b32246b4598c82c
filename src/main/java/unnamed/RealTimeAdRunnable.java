/*
 * Wraps one ad in a Runnable so that its exposure can be reported later through the real-time
 * match item listener.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment.MatchItemListener;
import com.braviro.bobo.protocol.advertisement.PBAd;

public final class RealTimeAdRunnable implements Runnable {

    private final PBAd ad;

    private RealTimeAdRunnable(PBAd ad) {
        this.ad = ad;
    }

    public static Runnable create(PBAd ad) {
        return new RealTimeAdRunnable(ad);
    }

    @Override
    public void run() {
        // Reports the ad captured at creation; the listener is reached statically, so no instance
        // is needed.
        MatchItemListener.reportAdExposureFor(this.ad);
    }
}
