/*
 * PullRefreshHelper reset callback that holds a MatchListSubscriber and a list of matches. When
 * onReset fires, it applies that same list through applyMatchesOf, so the list waits until the
 * reset happens.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment.MatchListSubscriber;

import java.util.List;

public final class MatchesLoadedTask implements PullRefreshHelper.ResetCallback {

    private final MatchListSubscriber subscriber;
    private final List matches;

    private MatchesLoadedTask(MatchListSubscriber subscriber, List matches) {
        this.subscriber = subscriber;
        this.matches = matches;
    }

    public static PullRefreshHelper.ResetCallback create(MatchListSubscriber subscriber, List matches) {
        return new MatchesLoadedTask(subscriber, matches);
    }

    @Override
    public void onReset() {
        MatchListSubscriber.applyMatchesOf(this.subscriber, this.matches);
    }
}
