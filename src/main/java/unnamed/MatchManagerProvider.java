package unnamed;

/**
 * Each call to get builds a new MatchManager, which reads the saved pinned matches from the
 * database on the calling thread.
 */
public final class MatchManagerProvider implements czw {
  private final dbk<LocalConfigStore> keyValueStoreProvider;

  public MatchManagerProvider(dbk<LocalConfigStore> keyValueStoreProvider) {
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MatchManager get() {
    return new MatchManager(keyValueStoreProvider.b());
  }

  public static czw<MatchManager> create(dbk<LocalConfigStore> keyValueStoreProvider) {
    return new MatchManagerProvider(keyValueStoreProvider);
  }
}
