package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Links AppModule.createPollingService to the component. Every get() call reads the traffic server
 * URL and builds a new NetworkClient.
 */
public final class ProvidePollingServiceFactory implements Factory<NetworkClient> {
    private final AppModule module;
    private final Provider<OkHttpClient> clientProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * get().
     */
    public ProvidePollingServiceFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public NetworkClient get() {
        return providePollingService();
    }

    public NetworkClient providePollingService() {
        return Preconditions.checkNotNull(
                module.createPollingService(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkClient> create(AppModule module, Provider<OkHttpClient> clientProvider) {
        return new ProvidePollingServiceFactory(module, clientProvider);
    }
}
