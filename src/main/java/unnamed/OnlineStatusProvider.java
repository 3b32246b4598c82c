package unnamed;

/**
 * Enum singleton factory. Each create() call returns a fresh holder.
 */
public enum OnlineStatusProvider implements Factory<OnlineStatusHolder> {
    INSTANCE;

    @Override
    public OnlineStatusHolder create() {
        return new OnlineStatusHolder();
    }

    public static Factory<OnlineStatusHolder> getInstance() {
        return INSTANCE;
    }
}
