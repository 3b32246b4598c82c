package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment$3;

/**
 * Routes errors from the match pipeline to the callback's onLoadErrorFor. Values that are not
 * Throwables fail the cast.
 */
public final class RealTimeMatchErrorConsumer implements Action1 {

    private final LiveMatchRealTimeFragment$3 callback;

    private RealTimeMatchErrorConsumer(LiveMatchRealTimeFragment$3 callback) {
        this.callback = callback;
    }

    public static Action1 create(LiveMatchRealTimeFragment$3 callback) {
        return new RealTimeMatchErrorConsumer(callback);
    }

    @Override
    public void call(Object obj) {
        LiveMatchRealTimeFragment$3.onLoadErrorFor(this.callback, (Throwable) obj);
    }
}
