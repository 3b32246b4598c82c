/*
 * RxJava Action1 that combines a league list fixed at creation with each list the stream emits,
 * and passes both to LeagueFilterFragment.handleLeaguesLoaded.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterFragment;

import java.util.List;
import rx.functions.Action1;

public final class LeagueFilterFragmentListCallback implements Action1 {
    private final LeagueFilterFragment fragment;
    /**
     * This is captured once, so all emissions delivered to this instance are paired with the same
     * list object.
     */
    private final List leagues;

    private LeagueFilterFragmentListCallback(final LeagueFilterFragment fragment, List leagues) {
        this.fragment = fragment;
        this.leagues = leagues;
    }

    public static Action1 create(final LeagueFilterFragment fragment, List leagues) {
        return new LeagueFilterFragmentListCallback(fragment, leagues);
    }

    @Override
    public void call(final Object items) {
        LeagueFilterFragment.handleLeaguesLoaded(fragment, leagues, (List) items);
    }
}
