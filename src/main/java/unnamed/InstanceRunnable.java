/*
 * Shared, stateless Runnable whose run calls CacheManager.clearCache; getInstance always returns
 * the same single instance.
 */
package unnamed;

public final class InstanceRunnable implements Runnable {
    private static final InstanceRunnable INSTANCE = new InstanceRunnable();

    private InstanceRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override // java.lang.Runnable
    public void run() {
        CacheManager.clearCache();
    }
}
