package unnamed;

import dagger.internal.Factory;

/**
 * Each get() call returns a new RemoteConfig, though all its members are static.
 */
public enum AppConfigProvider implements Factory {
    INSTANCE;

    @Override
    public Object get() {
        return create();
    }
    public RemoteConfig create() {
        return new RemoteConfig();
    }

    public static Factory<RemoteConfig> provider() {
        return INSTANCE;
    }
}
