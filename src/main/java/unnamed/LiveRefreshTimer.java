/*
 * Drives two independent periodic timers, a short poll and a long refresh, and fans each tick out
 * to every registered RefreshListener in registration order. Each start method first stops its own
 * earlier subscription, so a repeated start restarts the period instead of adding a second timer.
 * The stop methods leave the listener list untouched.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import rx.Observable;
import rx.Subscription;

public class LiveRefreshTimer {

    public interface RefreshListener {
        void onPollTick();

        void onRefreshTick();
    }

    /**
     * Listeners are only ever added here, and addListener rejects null.
     */
    private List<RefreshListener> listeners = new ArrayList<>();
    private Subscription pollSubscription;
    private Subscription refreshSubscription;

    public void addListener(RefreshListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Can not set a null Listener.");
        }
        listeners.add(listener);
    }

    // Notifies the listeners every 20 seconds.
    public void startPolling() {
        stopPolling();
        // Observable.interval emits its first tick one full period after subscribing, so the first
        // onPollTick arrives 20 seconds after this call.
        pollSubscription = Observable.interval(20L, TimeUnit.SECONDS)
                .compose(RxThreadUtils.ioToMainThread())
                .subscribe(PollTickConsumer.create(this));
    }

    final void notifyPollTick(Long tick) {
        for (RefreshListener listener : listeners) {
            listener.onPollTick();
        }
    }

    public void stopPolling() {
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    // Notifies the listeners every 10 minutes.
    public void startRefreshing() {
        stopRefreshing();
        refreshSubscription = Observable.interval(600L, TimeUnit.SECONDS)
                .compose(RxThreadUtils.ioToMainThread())
                .subscribe(RefreshTickConsumer.create(this));
    }

    void notifyRefreshTick(Long tick) {
        for (RefreshListener listener : listeners) {
            listener.onRefreshTick();
        }
    }

    public void stopRefreshing() {
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

}
