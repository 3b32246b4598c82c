package unnamed;

import com.braviro.bobo.modules.user.activity.login.ThirdBindOrCreateActivity.CreateAccountCallback;
import com.braviro.bobo.protocol.user.PBWinUser;

/**
 * Captures the enclosing callback and the registered user at creation; running it saves that user
 * through the callback's static bridge.
 */
public final class ThirdBindCreateUserRunnable implements Runnable {
    private final CreateAccountCallback outer;
    private final PBWinUser user;

    private ThirdBindCreateUserRunnable(CreateAccountCallback outer, PBWinUser pBWinUser) {
        this.outer = outer;
        this.user = pBWinUser;
    }

    public static Runnable create(CreateAccountCallback outer, PBWinUser pBWinUser) {
        return new ThirdBindCreateUserRunnable(outer, pBWinUser);
    }

    @Override // java.lang.Runnable
    public void run() {
        CreateAccountCallback.bridgeSaveRegisteredUser(this.outer, this.user);
    }
}
