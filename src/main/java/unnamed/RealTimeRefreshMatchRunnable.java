/*
 * Captures a fragment and one match item at creation. Each run passes both to the fragment's
 * static refreshMatchFor.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Refreshes one captured item through refreshMatchFor. RealTimeModelRunnable schedules an update
 * for its item instead.
 */
public final class RealTimeRefreshMatchRunnable implements Runnable {

    private final LiveMatchRealTimeFragment fragment;

    private final MatchItem matchItem;

    private RealTimeRefreshMatchRunnable(LiveMatchRealTimeFragment liveMatchRealTimeFragment, MatchItem matchItem) {
        this.fragment = liveMatchRealTimeFragment;
        this.matchItem = matchItem;
    }

    public static Runnable create(LiveMatchRealTimeFragment liveMatchRealTimeFragment, MatchItem matchItem) {
        return new RealTimeRefreshMatchRunnable(liveMatchRealTimeFragment, matchItem);
    }

    @Override
    public void run() {
        // The item is the one captured at creation, so a delayed run refreshes that item rather
        // than one looked up at run time.
        LiveMatchRealTimeFragment.refreshMatchFor(this.fragment, this.matchItem);
    }
}
