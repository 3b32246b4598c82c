package unnamed;

import com.braviro.bobo.modules.main.ui.HomeActivity;

/**
 * Stateless, so one shared instance serves all callers; a non-Long event fails the cast.
 */
public final class HomeLongCallback implements dgq {

    private static final HomeLongCallback INSTANCE = new HomeLongCallback();

    private HomeLongCallback() {
    }

    public static dgq getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object event) {
        HomeActivity.onPollTickStatic((Long) event);
    }
}
