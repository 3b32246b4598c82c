package unnamed;

import com.squareup.wire.Message;

/**
 * Adapts an ErrorCallback2 to ResponseListener. The response message is never passed on.
 */
final class CallbackAdapter implements ResponseListener {

	private final ErrorCallback2 callback;

	private CallbackAdapter(ErrorCallback2 callback) {
		this.callback = callback;
	}

	public static ResponseListener of(ErrorCallback2 callback) {
		return new CallbackAdapter(callback);
	}

	@Override
	public void onMessage(Message message, int error, String errorMsg) {
		PwQuizApi.invokeCallback(callback, message, error, errorMsg);
	}
}
