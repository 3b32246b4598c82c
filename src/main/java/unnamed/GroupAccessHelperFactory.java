package unnamed;

/**
 * Builds a new GroupAccessHelper on each call, taking a ConfigManager from the provider every
 * time.
 */
public final class GroupAccessHelperFactory implements czw {
    private final dbk<ConfigManager> consumer;


    public GroupAccessHelperFactory(dbk<ConfigManager> provider) {
        // Checked only when Java assertions are enabled.
        assert provider != null;
        this.consumer = provider;
    }

    public GroupAccessHelper create() {
        return new GroupAccessHelper(this.consumer.b());
    }

    public static czw<GroupAccessHelper> create(dbk<ConfigManager> provider) {
        return new GroupAccessHelperFactory(provider);
    }

    @Override
    public Object b() {
        return create();
    }
}
