package unnamed;

import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity$2;
import com.braviro.bobo.protocol.user.PBWinUser;

/**
 * Holds the enclosing callback and the user captured at creation; running it saves that user and
 * enters through the static bridge.
 */
public final class ThirdBindUserRunnable implements Runnable {
    private final ThirdBindOrCreateActivity$2 outer;
    private final PBWinUser user;

    private ThirdBindUserRunnable(ThirdBindOrCreateActivity$2 outer, PBWinUser pBWinUser) {
        this.outer = outer;
        this.user = pBWinUser;
    }

    public static Runnable create(ThirdBindOrCreateActivity$2 outer, PBWinUser pBWinUser) {
        return new ThirdBindUserRunnable(outer, pBWinUser);
    }

    @Override // java.lang.Runnable
    public void run() {
        ThirdBindOrCreateActivity$2.bridgeSaveUserAndEnter(this.outer, this.user);
    }
}
