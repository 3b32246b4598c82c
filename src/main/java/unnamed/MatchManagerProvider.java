/*
 * Dagger factory that builds a new MatchManager on every get(), passing the LocalConfigStore the
 * injected provider returns at that call.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MatchManagerProvider implements Factory<MatchManager> {
  private final Provider<LocalConfigStore> keyValueStoreProvider;

  public MatchManagerProvider(Provider<LocalConfigStore> keyValueStoreProvider) {
    // Checked only when assertions are enabled.
    assert keyValueStoreProvider != null;
    this.keyValueStoreProvider = keyValueStoreProvider;
  }

  public MatchManager get() {
    return new MatchManager(keyValueStoreProvider.get());
  }

  public static Factory<MatchManager> create(Provider<LocalConfigStore> keyValueStoreProvider) {
    return new MatchManagerProvider(keyValueStoreProvider);
  }
}
