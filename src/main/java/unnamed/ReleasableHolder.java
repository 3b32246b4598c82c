package unnamed;

/**
 * 自动管理单个订阅.
 */
public class ReleasableHolder {

    private dgc subscription;
    private final String key;

    public ReleasableHolder(String key) {
        this.key = key;
    }

    public void setSubscription(final dgc subscription) {
        ThreadUtils.unsubscribe(this.subscription);
        this.subscription = subscription;
    }
}
