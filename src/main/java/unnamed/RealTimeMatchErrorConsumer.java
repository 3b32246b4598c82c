package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment$3;

/**
 * Routes errors from the match pipeline to the callback's onLoadErrorFor. Values that are not
 * Throwables fail the cast.
 */
public final class RealTimeMatchErrorConsumer implements ValueCallback2 {

    private final LiveMatchRealTimeFragment$3 callback;

    private RealTimeMatchErrorConsumer(LiveMatchRealTimeFragment$3 callback) {
        this.callback = callback;
    }

    public static ValueCallback2 create(LiveMatchRealTimeFragment$3 callback) {
        return new RealTimeMatchErrorConsumer(callback);
    }

    @Override
    public void call(Object obj) {
        LiveMatchRealTimeFragment$3.onLoadErrorFor(this.callback, (Throwable) obj);
    }
}
