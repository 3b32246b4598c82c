/*
 * Holds Boolean subscribers keyed by int and ends them all at once: each live one receives true
 * and then completion, after which the map is emptied.
 */
package unnamed;

import android.util.SparseArray;

import rx.Subscriber;

public class SubscriberMap {
    private SparseArray< Subscriber<Boolean> > subscribers;

    private SubscriberMap() {}

    public static SubscriberMap create() {
        return new SubscriberMap();
    }

    public void completeAndClear() {
        if (this.subscribers == null) return;
        int size = this.subscribers.size();
        if (size > 0){
            for (int i = 0; i < size; i++) {
                Subscriber< Boolean > subscriber = this.subscribers.get(this.subscribers.keyAt(i));
                completeSubscriber(subscriber);
            }
            this.subscribers.clear();
        }
    }

    private void completeSubscriber(Subscriber<Boolean> subscriber) {
        // Null entries and subscribers that have already unsubscribed are skipped, so none gets
        // events after unsubscribing.
        if (subscriber == null || subscriber.isUnsubscribed()) return;
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
