package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;

/**
 * One shared instance serves every error because the handler keeps no state.
 */
public final class LeagueFilterErrorHandler implements dgq {
    private static final LeagueFilterErrorHandler INSTANCE = new LeagueFilterErrorHandler();

    private LeagueFilterErrorHandler() {
    }

    public static dgq getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object err) {
        LeagueFilterActivity.logError((Throwable) err);
    }
}
