package unnamed;

import okhttp3.OkHttpClient;

/**
 * Links AppModule.createApiHttpClient to the component. Every b() call builds a new OkHttpClient
 * with its own connection pool.
 */
public final class ProvideApiHttpClientFactory implements czw<OkHttpClient> {
    private final AppModule module;
    private final dbk<DnsHelper> dnsProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * b().
     */
    public ProvideApiHttpClientFactory(AppModule module, dbk<DnsHelper> dnsProvider) {
        assert module != null;
        this.module = module;
        assert dnsProvider != null;
        this.dnsProvider = dnsProvider;
    }

    @Override
    public OkHttpClient b() {
        return provideApiHttpClient();
    }

    public OkHttpClient provideApiHttpClient() {
        return czy.a(
                module.createApiHttpClient(dnsProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static czw<OkHttpClient> create(AppModule module, dbk<DnsHelper> dnsProvider) {
        return new ProvideApiHttpClientFactory(module, dnsProvider);
    }
}
