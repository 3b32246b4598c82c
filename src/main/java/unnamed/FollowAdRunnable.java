/*
 * Wraps one ad in a Runnable so that reporting its exposure can be queued and run later.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchFollowFragment$1;
import com.braviro.bobo.protocol.advertisement.PBAd;

public final class FollowAdRunnable implements Runnable {

    private final PBAd ad;

    private FollowAdRunnable(PBAd ad) {
        this.ad = ad;
    }

    public static Runnable create(PBAd ad) {
        return new FollowAdRunnable(ad);
    }

    @Override
    public void run() {
        // Reports the ad captured at creation, whatever ad is current when this runs.
        LiveMatchFollowFragment$1.reportAdExposureFor(this.ad);
    }
}
