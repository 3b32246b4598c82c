package unnamed;

public class LifecycleManager {
    private ValueSubject<Boolean> destroySubject;
    private SubscriberMap reporter;
    private SubjectBridge listener;

    /**
     * onDestroy calls reporter without a null check, so init must run first.
     */
    public void init() {
        destroySubject = ValueSubject.create();
        reporter = SubscriberMap.create();
    }

    public void onInit() {
        // Events are emitted only when a listener is set.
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
        // The hasCompleted check makes a repeated onDestroy emit true only once.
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

    public synchronized <T> EventStream.Transformer<T, T> bindLifecycle() {
        return new EventStream.Transformer() {
            @Override
            public Object call(Object source) {
                return bindSource((EventStream<T>) source);
            }

            public EventStream<T> bindSource(EventStream<T> source) {
                // Bound streams end when destroy emits; before init they pass through unbound.
                return destroySubject != null ? source.takeUntil(destroySubject) : source;
            }
        };
    }

}
