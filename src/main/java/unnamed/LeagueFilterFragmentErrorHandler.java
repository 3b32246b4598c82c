/*
 * RxJava Action1 that hands each error, cast to Throwable, to LeagueFilterFragment.logErrorFor.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterFragment;
import rx.functions.Action1;

public final class LeagueFilterFragmentErrorHandler implements Action1 {
    /**
     * It has no fields, so one shared instance serves every subscription that uses it.
     */
    private static final LeagueFilterFragmentErrorHandler INSTANCE = new LeagueFilterFragmentErrorHandler();

    private LeagueFilterFragmentErrorHandler() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(final Object err) {
        LeagueFilterFragment.logErrorFor((Throwable) err);
    }
}
