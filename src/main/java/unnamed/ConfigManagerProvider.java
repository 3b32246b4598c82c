package unnamed;

/**
 * Each b() call builds a new ConfigManager; nothing is cached here.
 */
public enum ConfigManagerProvider implements czw {
    INSTANCE;

    @Override
    public Object b() {
        return create();
    }
    public ConfigManager create() {
        return new ConfigManager();
    }

    public static czw<ConfigManager> provider() {
        return INSTANCE;
    }
}
