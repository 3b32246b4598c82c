package unnamed;

import com.braviro.bobo.modules.main.ui.WelcomeActivity;

public final class WelcomeResultConsumer implements dgq {

    private final WelcomeActivity activity;

    private WelcomeResultConsumer(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public static dgq create(WelcomeActivity welcomeActivity) {
        return new WelcomeResultConsumer(welcomeActivity);
    }

    @Override
    public void call(Object obj) {
        // Passes the result on without a cast, so the handler decides its type. Holds the activity
        // strongly.
        WelcomeActivity.handleResult(this.activity, obj);
    }
}
