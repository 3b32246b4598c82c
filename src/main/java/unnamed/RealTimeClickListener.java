package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * A click listener bound to one real-time fragment. Each click passes that fragment and the
 * clicked view to the fragment class's static clear-filter handler.
 */
public final class RealTimeClickListener implements View.OnClickListener {

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeClickListener(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    public static View.OnClickListener create(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        return new RealTimeClickListener(liveMatchRealTimeFragment);
    }

    @Override
    public void onClick(View view) {
        // Passing the fragment explicitly lets the static handler act on the instance captured at
        // creation. The clicked view is forwarded unchanged, so the handler can tell which view
        // fired.
        LiveMatchRealTimeFragment.onClearFilterClickFor(this.fragment, view);
    }
}
