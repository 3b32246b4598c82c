package unnamed;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class InstanceRunnable implements Runnable {
    private static final InstanceRunnable INSTANCE = new InstanceRunnable();

    private InstanceRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override // java.lang.Runnable
    @LambdaForm$Hidden
    public void run() {
        CacheManager.clearCache();
    }
}
