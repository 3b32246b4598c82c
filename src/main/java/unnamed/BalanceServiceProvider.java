package unnamed;

import dagger.internal.Factory;

/**
 * Each get() call returns a new BalanceService; nothing is cached.
 */
public enum  BalanceServiceProvider implements Factory {
    INSTANCE;

    @Override
    public Object get() {
        return create();
    }
    public BalanceService create() {
        return new BalanceService();
    }

    public static Factory<BalanceService> provider() {
        return INSTANCE;
    }
}
