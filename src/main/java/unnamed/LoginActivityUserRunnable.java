/*
 * Holds a LoginActivity and a PBWinUser and, when run, hands both to
 * LoginActivity.bridgeSaveUserSession. Both are fixed at creation, so the user passed on is the
 * one captured then.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.user.PBWinUser;

public final class LoginActivityUserRunnable implements Runnable {
    private final LoginActivity activity;
    private final PBWinUser user;

    private LoginActivityUserRunnable(LoginActivity loginActivity, PBWinUser pBWinUser) {
        this.activity = loginActivity;
        this.user = pBWinUser;
    }

    public static Runnable create(LoginActivity loginActivity, PBWinUser pBWinUser) {
        return new LoginActivityUserRunnable(loginActivity, pBWinUser);
    }

    @Override // java.lang.Runnable
    public void run() {
        LoginActivity.bridgeSaveUserSession(this.activity, this.user);
    }
}
