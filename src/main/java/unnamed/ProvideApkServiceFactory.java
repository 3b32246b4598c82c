package unnamed;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Links AppModule.createApkService to the component. Every get() call asks the module again, so each
 * call builds a new HttpMethods.
 */
public final class ProvideApkServiceFactory implements Factory<HttpMethods> {
    private final AppModule module;
    private final Provider<OkHttpClient> clientProvider;

    /**
     * assert checks only when Java assertions are enabled. Otherwise null is stored and fails at
     * the first get().
     */
    public ProvideApkServiceFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public HttpMethods get() {
        return provideApkService();
    }

    public HttpMethods provideApkService() {
        return Preconditions.checkNotNull(
                module.createApkService(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpMethods> create(AppModule module, Provider<OkHttpClient> clientProvider) {
        return new ProvideApkServiceFactory(module, clientProvider);
    }
}
