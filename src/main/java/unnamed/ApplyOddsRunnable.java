/*
 * Binds a LiveWorldCupRealTimeFragment and an ExtraData value so that running it later calls the
 * static applyOddsOf with both. Instances come only from create, since the constructor is private,
 * and both values stay fixed after creation.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

public final class ApplyOddsRunnable implements Runnable {

    private final LiveWorldCupRealTimeFragment fragment;
    private final ExtraData argument;

    private ApplyOddsRunnable(LiveWorldCupRealTimeFragment fragment, ExtraData argument) {
        this.fragment = fragment;
        this.argument = argument;
    }

    public static Runnable create(LiveWorldCupRealTimeFragment fragment, ExtraData argument) {
        return new ApplyOddsRunnable(fragment, argument);
    }

    @Override
    public void run() {
        LiveWorldCupRealTimeFragment.applyOddsOf(this.fragment, this.argument);
    }
}
