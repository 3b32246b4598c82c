package unnamed;

import com.braviro.bobo.modules.live.activity.filter.LeagueFilterFragment;

import java.util.List;

/**
 * Holds the league list given at creation and hands it, with each received list, to
 * onLeaguesLoaded.
 */
public final class LeagueFilterFragmentListCallback implements dgq {
    private final LeagueFilterFragment fragment;
    private final List leagues;

    private LeagueFilterFragmentListCallback(final LeagueFilterFragment fragment, List leagues) {
        this.fragment = fragment;
        this.leagues = leagues;
    }

    public static dgq create(final LeagueFilterFragment fragment, List leagues) {
        return new LeagueFilterFragmentListCallback(fragment, leagues);
    }

    @Override
    public void call(final Object items) {
        // The received object must be a List, or the cast throws.
        LeagueFilterFragment.onLeaguesLoaded(fragment, leagues, (List) items);
    }
}
