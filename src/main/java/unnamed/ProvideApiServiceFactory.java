package unnamed;

import okhttp3.OkHttpClient;

/**
 * Links AppModule.createApiService to the component. Every b() call reads the user server URL and
 * builds a new NetworkClient.
 */
public final class ProvideApiServiceFactory implements czw<NetworkClient> {
    private final AppModule module;
    private final dbk<OkHttpClient> clientProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * b().
     */
    public ProvideApiServiceFactory(AppModule module, dbk<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public NetworkClient b() {
        return provideApiService();
    }

    public NetworkClient provideApiService() {
        return czy.a(
                module.createApiService(clientProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static czw<NetworkClient> create(AppModule module, dbk<OkHttpClient> clientProvider) {
        return new ProvideApiServiceFactory(module, clientProvider);
    }
}
