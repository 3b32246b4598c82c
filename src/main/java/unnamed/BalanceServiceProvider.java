package unnamed;

/**
 * Each b() call returns a new BalanceService; nothing is cached.
 */
public enum  BalanceServiceProvider implements czw {
    INSTANCE;

    @Override
    public Object b() {
        return create();
    }
    public BalanceService create() {
        return new BalanceService();
    }

    public static czw<BalanceService> provider() {
        return INSTANCE;
    }
}
