package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Links AppModule.createHttpDns to the component. Every get() call reads ConfigManager again and
 * creates a new DNS helper.
 */
public final class ProvideHttpDnsFactory implements Factory<DnsHelper> {

    private final AppModule module;
    private final Provider<ConfigManager> accountProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * get().
     */
    public ProvideHttpDnsFactory(AppModule module, Provider<ConfigManager> accountProvider) {
        assert module != null;
        this.module = module;
        assert accountProvider != null;
        this.accountProvider = accountProvider;
    }

    @Override
    public DnsHelper get() {
        return provideHttpDns();
    }

    public DnsHelper provideHttpDns() {
        return Preconditions.checkNotNull(
                module.createHttpDns(accountProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DnsHelper> create(AppModule module, Provider<ConfigManager> accountProvider) {
        return new ProvideHttpDnsFactory(module, accountProvider);
    }
}
