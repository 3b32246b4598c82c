package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment.CurrentMatchListener;

/**
 * An RxJava error action bound to one current-match listener. Each received value is cast to
 * Throwable and passed, with that listener, to the listener class's static load-error handler.
 */
public final class RealTimeMatchErrorConsumer implements Action1 {

    private final CurrentMatchListener callback;

    private RealTimeMatchErrorConsumer(CurrentMatchListener callback) {
        this.callback = callback;
    }

    public static Action1 create(CurrentMatchListener callback) {
        return new RealTimeMatchErrorConsumer(callback);
    }

    @Override
    public void call(Object obj) {
        // The listener comes from creation time. A value that is not a Throwable fails the cast
        // first.
        CurrentMatchListener.onLoadErrorFor(this.callback, (Throwable) obj);
    }
}
