package unnamed;

import com.braviro.bobo.modules.main.ui.WelcomeActivity;

public final class WelcomeNavigateRunnable implements Runnable {

    private final WelcomeActivity activity;

    private WelcomeNavigateRunnable(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public static Runnable create(WelcomeActivity welcomeActivity) {
        return new WelcomeNavigateRunnable(welcomeActivity);
    }

    @Override
    public void run() {
        // Captures one activity at creation; running it later still targets that same instance.
        WelcomeActivity.runNavigate(this.activity);
    }
}
