package unnamed;

import com.squareup.wire.Message;

/**
 * Adapts a code-and-message callback to ResponseListener; the decoded message is dropped before
 * the callback runs.
 */
final class FeedbackCallback implements ResponseListener {
    private final ErrorCallback2 callback;

    private FeedbackCallback(ErrorCallback2 callback) {
        this.callback = callback;
    }

    public static ResponseListener create(ErrorCallback2 callback) {
        return new FeedbackCallback(callback);
    }

    @Override
    public void onResult(Message msg, int code, String message) {
        UserApi.onFeedbackResult(callback, msg, code, message);
    }
}
