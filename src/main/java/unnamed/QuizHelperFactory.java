/*
 * Dagger factory that builds a new OddsFormatter on every get() call, taking a MatchManager from
 * the provider each time.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuizHelperFactory implements Factory<OddsFormatter> {
  private final Provider<MatchManager> matchManagerProvider;

  public QuizHelperFactory(Provider<MatchManager> matchManagerProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider fails later, at
    // get().
    assert matchManagerProvider != null;
    this.matchManagerProvider = matchManagerProvider;
  }

  @Override
  public OddsFormatter get() {
    return new OddsFormatter(matchManagerProvider.get());
  }

  public static Factory<OddsFormatter> create(Provider<MatchManager> matchManagerProvider) {
    return new QuizHelperFactory(matchManagerProvider);
  }
}
