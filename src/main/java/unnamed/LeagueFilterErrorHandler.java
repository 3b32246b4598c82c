/*
 * RxJava Action1 that passes each error, cast to Throwable, to LeagueFilterActivity.logError.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;
import rx.functions.Action1;

public final class LeagueFilterErrorHandler implements Action1 {
    /**
     * Kept as a single shared instance because it captures no state, so every caller can reuse the
     * same object.
     */
    private static final LeagueFilterErrorHandler INSTANCE = new LeagueFilterErrorHandler();

    private LeagueFilterErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object err) {
        LeagueFilterActivity.logError((Throwable) err);
    }
}
