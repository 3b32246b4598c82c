package unnamed;

import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity.BindAccountCallback;
import com.braviro.bobo.protocol.user.PBWinUser;

/**
 * Holds the enclosing callback and the user captured at creation; running it saves that user and
 * enters through the static bridge.
 */
public final class ThirdBindUserRunnable implements Runnable {
    private final BindAccountCallback outer;
    private final PBWinUser user;

    private ThirdBindUserRunnable(BindAccountCallback outer, PBWinUser pBWinUser) {
        this.outer = outer;
        this.user = pBWinUser;
    }

    public static Runnable create(BindAccountCallback outer, PBWinUser pBWinUser) {
        return new ThirdBindUserRunnable(outer, pBWinUser);
    }

    @Override // java.lang.Runnable
    public void run() {
        BindAccountCallback.bridgeSaveUserAndEnter(this.outer, this.user);
    }
}
