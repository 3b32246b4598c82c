/*
 * Wraps an Action2 as a ResponseListener so each postFeedback result goes through
 * UserApi.onFeedbackResult, which calls the action with the code and message.
 */
package unnamed;

import rx.functions.Action2;

import com.squareup.wire.Message;

final class FeedbackCallback implements ResponseListener {
    private final Action2 callback;

    private FeedbackCallback(Action2 callback) {
        this.callback = callback;
    }

    public static ResponseListener create(Action2 callback) {
        return new FeedbackCallback(callback);
    }

    @Override
    public void onResult(Message msg, int code, String message) {
        UserApi.onFeedbackResult(callback, msg, code, message);
    }
}
