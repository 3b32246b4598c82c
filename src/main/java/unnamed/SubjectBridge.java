package unnamed;

/**
 * Both fields must be set before emit or unsubscribe, or those calls throw NullPointerException.
 */
public class SubjectBridge {
    private dku<Object, Object> subject;
    private dkx subscription;

    public void emit(Object data) {
        subject.onNext(data);
    }

    public void unsubscribe() {
        subscription.a();
    }
}
