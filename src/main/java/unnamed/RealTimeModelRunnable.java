package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Packages one real-time fragment and one match item into a Runnable. When run, it passes both to
 * the fragment class's static match-update scheduler, so scheduling happens later rather than at
 * creation.
 */
public final class RealTimeModelRunnable implements Runnable {

    private final LiveMatchRealTimeFragment fragment;

    /**
     * Captured at creation, so the update is scheduled for this item even if the fragment's list
     * has changed by run time.
     */
    private final MatchItem matchItem;

    private RealTimeModelRunnable(LiveMatchRealTimeFragment liveMatchRealTimeFragment, MatchItem matchItem) {
        this.fragment = liveMatchRealTimeFragment;
        this.matchItem = matchItem;
    }

    public static Runnable create(LiveMatchRealTimeFragment liveMatchRealTimeFragment, MatchItem matchItem) {
        return new RealTimeModelRunnable(liveMatchRealTimeFragment, matchItem);
    }

    @Override
    public void run() {
        // Running this more than once schedules the same item again.
        LiveMatchRealTimeFragment.scheduleMatchUpdateFor(this.fragment, this.matchItem);
    }
}
