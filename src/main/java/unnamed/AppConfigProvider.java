package unnamed;

/**
 * Each b() call returns a new RemoteConfig, though all its members are static.
 */
public enum AppConfigProvider implements czw {
    INSTANCE;

    @Override
    public Object b() {
        return create();
    }
    public RemoteConfig create() {
        return new RemoteConfig();
    }

    public static czw<RemoteConfig> provider() {
        return INSTANCE;
    }
}
