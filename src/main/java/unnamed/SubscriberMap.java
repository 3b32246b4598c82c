package unnamed;

import android.util.SparseArray;
import rx.subjects.PublishSubject;

public class SubscriberMap {
    private SparseArray< PublishSubject<Boolean> > subscribers;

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
                PublishSubject< Boolean > subscriber = this.subscribers.get(this.subscribers.keyAt(i));
                completeSubscriber(subscriber);
            }
            this.subscribers.clear();
        }
    }

    private void completeSubscriber(PublishSubject<Boolean> subscriber) {
        if (subscriber == null || subscriber.hasCompleted()) return;
        subscriber.onNext(true);
        subscriber.onCompleted();
    }
}
