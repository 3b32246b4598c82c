package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Links AppModule.createLongPollHttpClient to the component. Every get() call builds a new client
 * with a 45 s read timeout and its own pool.
 */
public final class ProvideLongPollHttpClientFactory implements Factory<OkHttpClient> {
    private final AppModule module;
    private final Provider<DnsHelper> dnsProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * get().
     */
    public ProvideLongPollHttpClientFactory(AppModule module, Provider<DnsHelper> dnsProvider) {
        assert module != null;
        this.module = module;
        assert dnsProvider != null;
        this.dnsProvider = dnsProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideLongPollHttpClient();
    }

    public OkHttpClient provideLongPollHttpClient() {
        return Preconditions.checkNotNull(
                module.createLongPollHttpClient(dnsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(AppModule module, Provider<DnsHelper> dnsProvider) {
        return new ProvideLongPollHttpClientFactory(module, dnsProvider);
    }
}
