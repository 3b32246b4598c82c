/*
 * Feeds values into a Subject through emit and cancels a held Subscription through unsubscribe.
 */
package unnamed;

import rx.Subscription;
import rx.subjects.Subject;

public class SubjectBridge {
    private Subject<Object, Object> subject;
    private Subscription subscription;

    public void emit(Object data) {
        subject.onNext(data);
    }

    public void unsubscribe() {
        subscription.unsubscribe();
    }
}
