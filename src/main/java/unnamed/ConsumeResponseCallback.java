/*
 * Adapts the billing library's consume callback to the static GooglePayHandler.onConsumeResponse,
 * sharing one stateless instance across every consumeAsync call.
 */
package unnamed;

import com.android.billingclient.api.ConsumeResponseListener;

final class ConsumeResponseCallback implements ConsumeResponseListener {
    private static final ConsumeResponseCallback INSTANCE = new ConsumeResponseCallback();
    private ConsumeResponseCallback() {
    }
    public static ConsumeResponseListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onConsumeResponse(int consumeResponseCode, String outToken) {
        GooglePayHandler.onConsumeResponse(consumeResponseCode, outToken);
    }
}
