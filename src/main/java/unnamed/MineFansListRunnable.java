/*
 * Defers a call to the static MineFansActivity.callCacheUsers with the PBWinUserList captured at
 * creation, and holds no activity.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity;
import com.braviro.bobo.protocol.user.PBWinUserList;

public final class MineFansListRunnable implements Runnable {

    private final PBWinUserList list;

    private MineFansListRunnable(PBWinUserList list) {

        // Kept by reference, so run sees the list as it is at run time.
        this.list = list;
    }

    public static Runnable create(PBWinUserList list) {

        return new MineFansListRunnable(list);
    }

    @Override
    public void run() {

        MineFansActivity.callCacheUsers(list);
    }
}
