package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * Packages one real-time fragment and one ExtraData value into a Runnable. When run, it applies
 * that data through the fragment's static odds-change handler, so the update can be posted and run
 * later.
 */
public final class RealTimeExtraRunnable implements Runnable {

    /**
     * Captured once at creation; later changes to the caller's own reference do not affect which
     * object is applied.
     */
    private final ExtraData extraData;

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeExtraRunnable(LiveMatchRealTimeFragment liveMatchRealTimeFragment, ExtraData extraData) {
        this.fragment = liveMatchRealTimeFragment;
        this.extraData = extraData;
    }

    public static Runnable create(LiveMatchRealTimeFragment liveMatchRealTimeFragment, ExtraData extraData) {
        return new RealTimeExtraRunnable(liveMatchRealTimeFragment, extraData);
    }

    @Override
    public void run() {
        // Fragment and data are both fixed at creation, so running this twice applies the same
        // data twice.
        LiveMatchRealTimeFragment.applyOddsChangeFor(this.fragment, this.extraData);
    }
}
