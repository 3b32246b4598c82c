/*
 * Dagger factory for UserSession: each get() builds a new session from the ConfigManager that the
 * injected provider returns, and that session restores the stored user in its constructor. The
 * null check runs only when assertions are enabled.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserSessionProvider implements Factory<UserSession> {
  private final Provider<ConfigManager> appConfigProvider;

  @Override
  public UserSession get() {
    return createSession();
  }

  public UserSessionProvider(Provider<ConfigManager> appConfigProvider) {
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  public UserSession createSession() {
    return new UserSession(
        appConfigProvider.get()
    );
  }

  public static Factory<UserSession> create(
      Provider<ConfigManager> appConfigProvider) {
    return new UserSessionProvider(appConfigProvider);
  }
}
