package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Links AppModule.createApiHttpClient to the component. Every get() call builds a new OkHttpClient
 * with its own connection pool.
 */
public final class ProvideApiHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;
    private final Provider<DnsHelper> dnsProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * get().
     */
    public ProvideApiHttpClientFactory(AppModule module, Provider<DnsHelper> dnsProvider) {
        assert module != null;
        this.module = module;
        assert dnsProvider != null;
        this.dnsProvider = dnsProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideApiHttpClient();
    }

    public OkHttpClient provideApiHttpClient() {
        return Preconditions.checkNotNull(
                module.createApiHttpClient(dnsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(AppModule module, Provider<DnsHelper> dnsProvider) {
        return new ProvideApiHttpClientFactory(module, dnsProvider);
    }
}
