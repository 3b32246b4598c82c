package unnamed;

import com.braviro.bobo.modules.main.ui.HomeActivity;
import rx.functions.Action1;

public final class HomeErrorCallback implements Action1 {

    private static final HomeErrorCallback INSTANCE = new HomeErrorCallback();

    private HomeErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // Stateless shared instance; a non-Throwable argument fails the cast with
        // ClassCastException.
        HomeActivity.onPollErrorStatic((Throwable) error);
    }
}
