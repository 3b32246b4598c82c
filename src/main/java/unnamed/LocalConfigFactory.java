/*
 * Dagger factory held as an enum singleton; each get() builds a fresh LocalConfigStore, which
 * reloads its settings from UserDb in its constructor.
 */
package unnamed;

import dagger.internal.Factory;

public enum LocalConfigFactory implements Factory<LocalConfigStore> {
  INSTANCE;

  @Override
  public LocalConfigStore get() {
    return createConfig();
  }

  public LocalConfigStore createConfig() {
    return new LocalConfigStore();
  }

  public static Factory<LocalConfigStore> getInstance() {
    return INSTANCE;
  }
}
