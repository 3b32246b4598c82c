/*
 * Dagger factory whose single instance returns a new MatchInfoHelper, with its own route state, on
 * each get().
 */
package unnamed;

import dagger.internal.Factory;

public enum MatchInfoHelperProvider implements Factory<MatchInfoHelper> {
  INSTANCE;

  public MatchInfoHelper get() {
    return new MatchInfoHelper();
  }

  public static Factory<MatchInfoHelper> getProvider() {
    return INSTANCE;
  }
}
