package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Links AppModule.createTxtService to the component. Every get() call asks the module again, so each
 * call builds a new HttpMethods.
 */
public final class ProvideTxtServiceFactory implements Factory<HttpMethods> {
    private final AppModule module;
    private final Provider<OkHttpClient> clientProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * get().
     */
    public ProvideTxtServiceFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public HttpMethods get() {
        return provideTxtService();
    }

    public HttpMethods provideTxtService() {
        return Preconditions.checkNotNull(
                module.createTxtService(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpMethods> create(AppModule module, Provider<OkHttpClient> clientProvider) {
        return new ProvideTxtServiceFactory(module, clientProvider);
    }
}
