package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Links AppModule.createApiService to the component. Every get() call reads the user server URL and
 * builds a new NetworkClient.
 */
public final class ProvideApiServiceFactory implements Factory<NetworkClient> {
    private final AppModule module;
    private final Provider<OkHttpClient> clientProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * get().
     */
    public ProvideApiServiceFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public NetworkClient get() {
        return provideApiService();
    }

    public NetworkClient provideApiService() {
        return Preconditions.checkNotNull(
                module.createApiService(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkClient> create(AppModule module, Provider<OkHttpClient> clientProvider) {
        return new ProvideApiServiceFactory(module, clientProvider);
    }
}
