/*
 * Captures a BindAccountCallback and a PBWinUser at creation and, when run, hands both to
 * BindAccountCallback.bridgeSaveUserAndEnter. The user is fixed when create is called.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity.BindAccountCallback;
import com.braviro.bobo.protocol.user.PBWinUser;

public final class ThirdBindUserRunnable implements Runnable {
    private final BindAccountCallback outer;
    private final PBWinUser user;

    private ThirdBindUserRunnable(BindAccountCallback outer, PBWinUser user) {
        this.outer = outer;
        this.user = user;
    }

    public static Runnable create(BindAccountCallback outer, PBWinUser user) {
        return new ThirdBindUserRunnable(outer, user);
    }

    @Override // java.lang.Runnable
    public void run() {
        BindAccountCallback.bridgeSaveUserAndEnter(this.outer, this.user);
    }
}
