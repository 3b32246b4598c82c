/*
 * Keeps at most one live subscription.
 */
package unnamed;

import rx.Subscription;

/**
 * 自动管理单个订阅.
 */
public class ReleasableHolder {

    private Subscription subscription;
    private final String key;

    public ReleasableHolder(String key) {
        this.key = key;
    }

    public void setSubscription(final Subscription subscription) {
        // The previous subscription is unsubscribed before it is replaced, so only the newest
        // stays active.
        RxThreadUtils.unsubscribe(this.subscription);
        this.subscription = subscription;
    }
}
