/*
 * Dagger factory that builds a new NoticeApi on each get call, taking the NetworkClient from the
 * injected provider at that moment rather than at construction.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoticeApiProvider implements Factory<NoticeApi> {
  private final Provider<NetworkClient> clientProvider;

  public NoticeApiProvider(Provider<NetworkClient> clientProvider) {
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public NoticeApi get() {
    return new NoticeApi(clientProvider.get());
  }

  public static Factory<NoticeApi> of(Provider<NetworkClient> clientProvider) {
    return new NoticeApiProvider(clientProvider);
  }
}
