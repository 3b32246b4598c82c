/*
 * Keeps at most one live request per tag: tracking a new CallWrapper cancels the previous one if
 * it is still active, and cancel clears it through CallWrapper.cancelAndClear.
 */
package unnamed;

public class RequestCanceller {

    private final String mTag;

    private CallWrapper mCall;

    public RequestCanceller(String tag) {
        mTag = tag;
    }

    /**
     * 取消上一个未取消的Call，并监控新的Call对象
     *
     * @param call 需要监控的Call对象
     */
    public void track(CallWrapper call) {
        if (mCall != null) {
            if (!mCall.isCanceled()) {
                Logger.logDebug("try to cancel last call: tag = [%s]", mTag);
                mCall.cancel();
            }
        }
        mCall = call;
    }

    public void cancel() {
        CallWrapper.cancelAndClear(mCall);
        mCall = null;
    }
}
