package unnamed;

import com.braviro.bobo.modules.main.ui.HomeActivity;
import rx.functions.Action1;

/**
 * Stateless, so one shared instance serves all callers; a non-Long event fails the cast.
 */
public final class HomeLongCallback implements Action1 {

    private static final HomeLongCallback INSTANCE = new HomeLongCallback();

    private HomeLongCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object event) {
        HomeActivity.onPollTickStatic((Long) event);
    }
}
