package unnamed;

import android.util.SparseArray;

public class SubscriberMap {
    private SparseArray< dks<Boolean> > subscribers;

    private SubscriberMap() {}

    public static SubscriberMap create() {
        return new SubscriberMap();
    }

    /**
     * Each stored subscriber gets one true and then completion, skipping null entries and those
     * where h() is true. The map is then emptied, so a repeat call does nothing.
     */
    public void completeAndClear() {
        if (this.subscribers == null) return;
        int size = this.subscribers.size();
        if (size > 0){
            for (int i = 0; i < size; i++) {
                dks< Boolean > subscriber = this.subscribers.get(this.subscribers.keyAt(i));
                completeSubscriber(subscriber);
            }
            this.subscribers.clear();
        }
    }

    private void completeSubscriber(dks<Boolean> subscriber) {
        if (subscriber == null || subscriber.h()) return;
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
