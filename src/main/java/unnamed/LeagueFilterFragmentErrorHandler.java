package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterFragment;

/**
 * One shared instance serves every error because the handler keeps no state at all.
 */
public final class LeagueFilterFragmentErrorHandler implements dgq {
    private static final LeagueFilterFragmentErrorHandler INSTANCE = new LeagueFilterFragmentErrorHandler();

    private LeagueFilterFragmentErrorHandler() {
    }

    public static dgq getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object err) {
        LeagueFilterFragment.logError((Throwable) err);
    }
}
