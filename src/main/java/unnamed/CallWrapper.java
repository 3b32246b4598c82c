/*
 * Pairs a Retrofit call with the listener meant to receive its response, and records a creation
 * time and a local cancel flag. cancelAndClear is the teardown path: it cancels the call unless
 * one of the two flags already reports it canceled, then sets the listener to null.
 */
package unnamed;

import com.squareup.wire.Message;

import retrofit2.Call;

public class CallWrapper<Response extends Message> {
    private Call call;
    private ResponseListener<Response> callback;
    private long startTime = System.currentTimeMillis();
    private boolean canceled;

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public ResponseListener<Response> getCallback() {
        return callback;
    }

    public void setCallback(ResponseListener<Response> callback) {
        this.callback = callback;
    }

    public void cancel() {
        // Needs setCall first: with no call set this throws NullPointerException before the flag
        // is set.
        call.cancel();
        canceled = true;
    }

    public boolean isCanceled() {
        // True if either this wrapper's flag or the Call itself says canceled, so a call canceled
        // directly still counts.
        return canceled || call.isCanceled();
    }

    @Override
    public String toString() {
        return "CallWrapper{" +
                ", mIsCanceled=" + canceled +
                ", mStart=" + startTime +
                '}';
    }

    public static void cancelAndClear(CallWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        if (!wrapper.isCanceled()) {
            wrapper.cancel();
        }
        wrapper.setCallback(null);
    }
}
