package unnamed;

import rx.functions.Action2;

import com.squareup.wire.Message;

/**
 * Adapts an Action2 to ResponseListener. The response message is never passed on.
 */
final class CallbackAdapter implements ResponseListener {

	private final Action2 callback;

	private CallbackAdapter(Action2 callback) {
		this.callback = callback;
	}

	public static ResponseListener of(Action2 callback) {
		return new CallbackAdapter(callback);
	}

	@Override
	public void onResult(Message message, int error, String errorMsg) {
		PwQuizApi.invokeCallback(callback, message, error, errorMsg);
	}
}
