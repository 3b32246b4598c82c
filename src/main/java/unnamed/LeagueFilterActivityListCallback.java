/*
 * RxJava Action1 that pairs a league list captured at creation with each list the stream emits,
 * and hands both to LeagueFilterActivity.onLeaguesLoaded.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;

import java.util.List;
import rx.functions.Action1;

public final class LeagueFilterActivityListCallback implements Action1 {
    private final LeagueFilterActivity activity;
    /**
     * This list is fixed for the life of this callback, so every emission is combined with this
     * same list object.
     */
    private final List leagues;

    private LeagueFilterActivityListCallback(final LeagueFilterActivity activity, List leagues) {
        this.activity = activity;
        this.leagues = leagues;
    }

    public static Action1 create(final LeagueFilterActivity activity, List leagues) {
        return new LeagueFilterActivityListCallback(activity, leagues);
    }

    @Override
    public void call(final Object items) {
        LeagueFilterActivity.onLeaguesLoaded(activity, leagues, (List) items);
    }
}
