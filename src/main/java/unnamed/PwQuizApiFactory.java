/*
 * Dagger factory that builds a new PwQuizApi on every get(), taking a NetworkClient and a
 * UserSession from its providers at that moment rather than at construction.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PwQuizApiFactory implements Factory<PwQuizApi> {
  private final Provider<NetworkClient> clientProvider;

  private final Provider<UserSession> userInfoProvider;

  public PwQuizApiFactory(
      Provider<NetworkClient> clientProvider, Provider<UserSession> userInfoProvider) {
    // These null checks run only when Java assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public PwQuizApi get() {
    return new PwQuizApi(clientProvider.get(), userInfoProvider.get());
  }

  public static Factory<PwQuizApi> of(
      Provider<NetworkClient> clientProvider, Provider<UserSession> userInfoProvider) {
    return new PwQuizApiFactory(clientProvider, userInfoProvider);
  }
}
