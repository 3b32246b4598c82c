package unnamed;

import okhttp3.OkHttpClient;

/**
 * Links AppModule.createDownloadHttpClient to the component. Every b() call builds a new client
 * with a 4-connection pool.
 */
public final class ProvideDownloadHttpClientFactory implements czw<OkHttpClient> {
    private final AppModule module;
    private final dbk<DnsHelper> dnsProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * b().
     */
    public ProvideDownloadHttpClientFactory(AppModule module, dbk<DnsHelper> dnsProvider) {
        assert module != null;
        this.module = module;
        assert dnsProvider != null;
        this.dnsProvider = dnsProvider;
    }

    @Override
    public OkHttpClient b() {
        return provideDownloadHttpClient();
    }

    public OkHttpClient provideDownloadHttpClient() {
        return czy.a(
                module.createDownloadHttpClient(dnsProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static czw<OkHttpClient> create(AppModule module, dbk<DnsHelper> dnsProvider) {
        return new ProvideDownloadHttpClientFactory(module, dnsProvider);
    }
}
