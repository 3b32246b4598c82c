/*
 * Dagger factory enum whose single INSTANCE returns a new MatchRepository on every get call.
 */
package unnamed;

import dagger.internal.Factory;

public enum MatchRepositoryProvider implements Factory<MatchRepository> {

  INSTANCE;

  @Override
  public MatchRepository get() {
    return createRepository();
  }

  public MatchRepository createRepository() {
    return new MatchRepository();
  }

  public static Factory<MatchRepository> getInstance() {
    return INSTANCE;
  }
}
