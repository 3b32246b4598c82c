package unnamed;

import okhttp3.OkHttpClient;

/**
 * Links AppModule.createLongPollHttpClient to the component. Every b() call builds a new client
 * with a 45 s read timeout and its own pool.
 */
public final class ProvideLongPollHttpClientFactory implements czw<OkHttpClient> {
    private final AppModule module;
    private final dbk<DnsHelper> dnsProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * b().
     */
    public ProvideLongPollHttpClientFactory(AppModule module, dbk<DnsHelper> dnsProvider) {
        assert module != null;
        this.module = module;
        assert dnsProvider != null;
        this.dnsProvider = dnsProvider;
    }

    @Override
    public OkHttpClient b() {
        return provideLongPollHttpClient();
    }

    public OkHttpClient provideLongPollHttpClient() {
        return czy.a(
                module.createLongPollHttpClient(dnsProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static czw<OkHttpClient> create(AppModule module, dbk<DnsHelper> dnsProvider) {
        return new ProvideLongPollHttpClientFactory(module, dnsProvider);
    }
}
