/*
 * Ties Rx streams to an owner's lifetime: bindLifecycle makes streams stop once onDestroy fires
 * the destroy subject, and each stage is also emitted to a listener when one is set. init() must
 * run before onDestroy, because onDestroy uses the reporter without a null check.
 */
package unnamed;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class LifecycleManager {
    private BehaviorSubject<Boolean> destroySubject;
    private SubscriberMap reporter;
    private SubjectBridge listener;

    public void init() {
        destroySubject = BehaviorSubject.create();
        reporter = SubscriberMap.create();
    }

    public void onInit() {
        if (this.listener != null) {
            this.listener.emit(LifeEvent.LIFE_ONINITED);
        }
    }

    public void onPause() {
        if (this.listener != null) {
            this.listener.emit(LifeEvent.LIFE_ONPAUSE);
        }
    }

    public void onDestroy() {
        // The completion guard keeps a second onDestroy from emitting on the subject again.
        if (destroySubject != null && !destroySubject.hasCompleted()) {
            destroySubject.onNext(true);
            destroySubject.onCompleted();
        }
        reporter.completeAndClear();
        if (listener != null) {
            listener.emit(LifeEvent.LIFE_ONDESTROY);
            listener.unsubscribe();
        }
    }

    public synchronized <T> Observable.Transformer<T, T> bindLifecycle() {
        return new Observable.Transformer() {
            @Override
            public Object call(Object source) {
                return bindSource((Observable<T>) source);
            }

            public Observable<T> bindSource(Observable<T> source) {
                // destroySubject is read when the transformer is applied, so streams bound before
                // init() pass through unchanged.
                return destroySubject != null ? source.takeUntil(destroySubject) : source;
            }
        };
    }

}
