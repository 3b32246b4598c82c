package unnamed;

import com.braviro.bobo.modules.main.ui.WelcomeActivity;
import rx.functions.Action1;

public final class WelcomeResultConsumer implements Action1 {

    private final WelcomeActivity activity;

    private WelcomeResultConsumer(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public static Action1 create(WelcomeActivity welcomeActivity) {
        return new WelcomeResultConsumer(welcomeActivity);
    }

    @Override
    public void call(Object obj) {
        // Passes the result on without a cast, so the handler decides its type. Holds the activity
        // strongly.
        WelcomeActivity.handleResult(this.activity, obj);
    }
}
