package unnamed;

public enum LocalConfigFactory implements czw<LocalConfigStore> {
  INSTANCE;

  @Override
  public LocalConfigStore b() {
    return createConfig();
  }

  /**
   * Every call builds a new store that reloads from UserDb. Nothing is cached.
   */
  public LocalConfigStore createConfig() {
    return new LocalConfigStore();
  }

  public static czw<LocalConfigStore> getInstance() {
    return INSTANCE;
  }
}
