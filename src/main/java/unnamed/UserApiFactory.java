package unnamed;

/**
 * Builds a UserApi from three providers; b() simply delegates to createUserApi.
 */
public final class UserApiFactory implements czw {
    private final dbk<NetworkClient> primaryClientProvider;

    private final dbk<NetworkClient> secondaryClientProvider;

    private final dbk<UserSession> sessionProvider;

    @Override
    public Object b() {
        return createUserApi();
    }

    public UserApiFactory(dbk<NetworkClient> primaryClientProvider, dbk<NetworkClient> secondaryClientProvider, dbk<UserSession> sessionProvider) {
        // Java assertions run only when enabled. Otherwise a null provider is accepted here and
        // fails later, when createUserApi calls it.
        assert primaryClientProvider != null;
        this.primaryClientProvider = primaryClientProvider;
        assert secondaryClientProvider != null;
        this.secondaryClientProvider = secondaryClientProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public UserApi createUserApi() {
        // Each call builds a new UserApi.
        return new UserApi(
                primaryClientProvider.b(), secondaryClientProvider.b(), sessionProvider.b());
    }

    public static czw<UserApi> newFactory(
            dbk<NetworkClient> primaryClientProvider,
            dbk<NetworkClient> secondaryClientProvider,
            dbk<UserSession> sessionProvider) {
        return new UserApiFactory(primaryClientProvider, secondaryClientProvider, sessionProvider);
    }
}
