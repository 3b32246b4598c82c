package unnamed;

import com.braviro.bobo.modules.main.ui.WelcomeActivity;

public final class WelcomeInitRunnable implements Runnable {

    private final WelcomeActivity activity;

    private WelcomeInitRunnable(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public static Runnable create(WelcomeActivity welcomeActivity) {
        return new WelcomeInitRunnable(welcomeActivity);
    }

    @Override
    public void run() {
        // Keeps the activity reachable for as long as this runnable stays queued.
        WelcomeActivity.runInit(this.activity);
    }
}
