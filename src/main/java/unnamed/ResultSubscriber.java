/*
 * Turns each response body into an onSuccess or onFailure callback; both do nothing by default.
 */
package unnamed;

import rx.Subscriber;

public abstract class ResultSubscriber<T> extends Subscriber<T> {

    @Override
    public final void onCompleted() {

    }

    /**
     * Errors such as network failures are only logged and never reach onFailure; override this to
     * react to them.
     */
    @Override
    public void onError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    @Override
    public void onNext(T t) {
        // T must be String, as every HttpMethods endpoint returns, or this cast throws; a null or
        // empty body goes to onFailure with that same value.
        String result = (String) t;
        Logger.logVerbose("HttpMethod Result：%s;", t);
        if (!StringUtils.isEmpty(result)) {
            onSuccess(result);
        } else {
            onFailure(result);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void onSuccess(String result) {
    }

    public void onFailure(String result) {
    }
}
