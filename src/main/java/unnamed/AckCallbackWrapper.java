package unnamed;

/**
 * Hands a socket ack on to the wrapped callback; SocketCall.complete marks the wrapper completed.
 */
public class AckCallbackWrapper implements AckCallback {

    private final AckCallback callback;
    private volatile boolean completed;

    public AckCallbackWrapper(AckCallback callback) {
        this.callback = callback;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void onAck(AckResponse ackResponse, SocketCall socketCall) {
        if (callback != null) {
            callback.onAck(ackResponse, socketCall);
        }
    }
}
