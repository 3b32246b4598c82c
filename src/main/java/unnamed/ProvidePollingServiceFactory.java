package unnamed;

import okhttp3.OkHttpClient;

/**
 * Links AppModule.createPollingService to the component. Every b() call reads the traffic server
 * URL and builds a new NetworkClient.
 */
public final class ProvidePollingServiceFactory implements czw<NetworkClient> {
    private final AppModule module;
    private final dbk<OkHttpClient> clientProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * b().
     */
    public ProvidePollingServiceFactory(AppModule module, dbk<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public NetworkClient b() {
        return providePollingService();
    }

    public NetworkClient providePollingService() {
        return czy.a(
                module.createPollingService(clientProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static czw<NetworkClient> create(AppModule module, dbk<OkHttpClient> clientProvider) {
        return new ProvidePollingServiceFactory(module, clientProvider);
    }
}
