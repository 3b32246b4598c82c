package unnamed;

import com.braviro.bobo.modules.main.ui.HomeActivity;

public final class HomeErrorCallback implements dgq {

    private static final HomeErrorCallback INSTANCE = new HomeErrorCallback();

    private HomeErrorCallback() {
    }

    public static dgq getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        // Stateless shared instance; a non-Throwable argument fails the cast with
        // ClassCastException.
        HomeActivity.onPollErrorStatic((Throwable) error);
    }
}
