package unnamed;

import com.braviro.bobo.modules.main.ui.WelcomeActivity;

public final class WelcomeStartRunnable implements Runnable {

    private final WelcomeActivity activity;

    private WelcomeStartRunnable(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public static Runnable create(WelcomeActivity welcomeActivity) {
        return new WelcomeStartRunnable(welcomeActivity);
    }

    @Override
    public void run() {
        // While queued, this keeps its activity reachable, even after that activity finishes.
        WelcomeActivity.runStart(this.activity);
    }
}
