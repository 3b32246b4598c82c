/*
 * Runnable that captures a LoginActivity and calls LoginActivity.bridgeNavigateToMain with it when
 * run; create makes a new instance each time.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.login.LoginActivity;

public final class LoginRunnable implements Runnable {
    private final LoginActivity activity;

    private LoginRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public static Runnable create(LoginActivity loginActivity) {
        return new LoginRunnable(loginActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        LoginActivity.bridgeNavigateToMain(this.activity);
    }
}
