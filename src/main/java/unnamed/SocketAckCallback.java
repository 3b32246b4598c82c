/*
 * Base socket ack handler that sends each ack to onSuccess or onFailure by comparing its code with
 * SUCCESS, then calls onComplete with the call.
 */
package unnamed;

import com.braviro.bobo.protocol.message.TVError;

public abstract class SocketAckCallback implements AckCallback {
    public static final String logTag = "<SocketClient_" + SocketAckCallback.class.getSimpleName() + ">";

    public abstract void onSuccess(String messageText, AckResponse ack);

    /**
     * Final, so subclasses cannot skip the split. An exception thrown from onSuccess is logged and
     * turned into onFailure with the same ack. The default onFailure logs and shows an error
     * toast.
     */
    @Override
    public final void onAck(AckResponse ack, SocketCall call) {
        Logger.logDebug("%s on call, ack:%s", logTag, ack);
        if (ack.resultCode == TVError.SUCCESS.getValue()) {
            try {
                onSuccess(ack.message, ack);
            } catch (Throwable e) {
                Logger.logError(e, logTag + "handle network data failed:" + e);
                onFailure(ack);
            }
        } else {
            onFailure(ack);
        }
        onComplete(call);
    }

    public void onFailure(AckResponse ack) {
        Logger.logError(logTag + " onFailure:" + ack);
        ErrorMessages.showErrorToast(ack.resultCode, ack.message);
    }

    public void onComplete(SocketCall call) {

    }
}
