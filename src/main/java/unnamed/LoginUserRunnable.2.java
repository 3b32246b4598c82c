package unnamed;

import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.user.PBWinUser;

/**
 * Captures the activity and the user when created; running it saves that user's session through
 * the activity's static bridge.
 */
public final class LoginUserRunnable implements Runnable {
    private final LoginActivity activity;
    private final PBWinUser user;

    private LoginUserRunnable(LoginActivity loginActivity, PBWinUser pBWinUser) {
        this.activity = loginActivity;
        this.user = pBWinUser;
    }

    public static Runnable create(LoginActivity loginActivity, PBWinUser pBWinUser) {
        return new LoginUserRunnable(loginActivity, pBWinUser);
    }

    @Override // java.lang.Runnable
    public void run() {
        LoginActivity.bridgeSaveUserSession(this.activity, this.user);
    }
}
