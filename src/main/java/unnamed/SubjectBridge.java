package unnamed;

import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Both fields must be set before emit or unsubscribe, or those calls throw NullPointerException.
 */
public class SubjectBridge {
    private Subject<Object, Object> subject;
    private CompositeSubscription subscription;

    public void emit(Object data) {
        subject.onNext(data);
    }

    public void unsubscribe() {
        subscription.clear();
    }
}
