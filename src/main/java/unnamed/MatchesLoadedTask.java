package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment$3;

import java.util.List;

/**
 * Reset callback that hands the loaded matches to the outer listener only after the pull-refresh
 * helper resets.
 */
public final class MatchesLoadedTask implements PullRefreshHelper.ResetCallback {

    private final LiveWorldCupRealTimeFragment$3 fragment;
    private final List matches;

    private MatchesLoadedTask(LiveWorldCupRealTimeFragment$3 fragment, List matches) {
        this.fragment = fragment;
        this.matches = matches;
    }

    public static PullRefreshHelper.ResetCallback create(LiveWorldCupRealTimeFragment$3 fragment, List matches) {
        return new MatchesLoadedTask(fragment, matches);
    }

    @Override
    public void onReset() {
        // The list is the one captured at creation.
        LiveWorldCupRealTimeFragment$3.applyMatchesOf(this.fragment, this.matches);
    }
}
