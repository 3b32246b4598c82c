/*
 * An RxJava action bound to one real-time fragment. Each emitted value is cast to List and handed,
 * with that fragment, to the fragment class's static matches-loaded handler.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

import java.util.List;

public final class RealTimeListConsumer implements Action1 {

    private final LiveMatchRealTimeFragment fragment;

    private RealTimeListConsumer(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    public static Action1 create(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        return new RealTimeListConsumer(liveMatchRealTimeFragment);
    }

    @Override
    public void call(Object obj) {
        // The raw List cast leaves element types unchecked. A value that is not a List throws
        // ClassCastException here, before the fragment's handler is reached.
        LiveMatchRealTimeFragment.onMatchesLoadedFor(this.fragment, (List) obj);
    }
}
