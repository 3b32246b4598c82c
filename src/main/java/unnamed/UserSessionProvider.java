package unnamed;

public final class UserSessionProvider implements czw<UserSession> {
  private final dbk<ConfigManager> appConfigProvider;

  @Override
  public UserSession b() {
    return createSession();
  }

  public UserSessionProvider(dbk<ConfigManager> appConfigProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider fails later, in
    // createSession.
    assert appConfigProvider != null;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * Each call builds a new session that reloads the stored user.
   */
  public UserSession createSession() {
    return new UserSession(
        appConfigProvider.b()
    );
  }

  public static czw<UserSession> create(
      dbk<ConfigManager> appConfigProvider) {
    return new UserSessionProvider(appConfigProvider);
  }
}
