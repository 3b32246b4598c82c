package unnamed;

import com.braviro.bobo.modules.message.activity.home.MessageLoginFragment$3;

public final class LoginDismissRunnable implements Runnable {

    private static final LoginDismissRunnable INSTANCE = new LoginDismissRunnable();

    private LoginDismissRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        // Captures nothing, so one shared instance serves every caller.
        MessageLoginFragment$3.runDismiss();
    }
}
