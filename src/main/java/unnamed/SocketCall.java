/*
 * Tracks one socket request: the callback it was sent with, a completion flag, and a message type
 * and request id that are set afterwards and read only by toString.
 */
package unnamed;

public class SocketCall {
    private AckCallback callback;
    private boolean complete;
    private int messageType;
    private long requestId;

    public SocketCall(AckCallback callback) {
        this.callback = callback;
    }

    /**
     * Besides setting the flag, this marks an AckCallbackWrapper callback as completed.
     * markComplete sets only this object's flag and leaves the callback untouched.
     */
    public void complete() {
        complete = true;
        if (callback != null && callback instanceof AckCallbackWrapper) {
            ((AckCallbackWrapper) callback).setCompleted(true);
        }
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void markComplete() {
        complete = true;
    }

    public boolean isComplete() {
        return complete;
    }

    public AckCallback getCallback() {
        return callback;
    }

    @Override
    public String toString() {
        return "SocketCall{" +
                "mIsComplete=" + complete +
                ", mMessageType=" + messageType +
                ", mRequestId=" + requestId +
                '}';
    }
}
