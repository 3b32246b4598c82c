package unnamed;

/**
 * Links AppModule.createHttpDns to the component. Every b() call reads ConfigManager again and
 * creates a new DNS helper.
 */
public final class ProvideHttpDnsFactory implements czw<DnsHelper> {

    private final AppModule module;
    private final dbk<ConfigManager> accountProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * b().
     */
    public ProvideHttpDnsFactory(AppModule module, dbk<ConfigManager> accountProvider) {
        assert module != null;
        this.module = module;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
    }

    @Override
    public DnsHelper b() {
        return provideHttpDns();
    }

    public DnsHelper provideHttpDns() {
        return czy.a(
                module.createHttpDns(accountProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static czw<DnsHelper> create(AppModule module, dbk<ConfigManager> accountProvider) {
        return new ProvideHttpDnsFactory(module, accountProvider);
    }
}
