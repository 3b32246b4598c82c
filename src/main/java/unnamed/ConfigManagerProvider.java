package unnamed;

import dagger.internal.Factory;

/**
 * Each get() call builds a new ConfigManager; nothing is cached here.
 */
public enum ConfigManagerProvider implements Factory {
    INSTANCE;

    @Override
    public Object get() {
        return create();
    }
    public ConfigManager create() {
        return new ConfigManager();
    }

    public static Factory<ConfigManager> provider() {
        return INSTANCE;
    }
}
