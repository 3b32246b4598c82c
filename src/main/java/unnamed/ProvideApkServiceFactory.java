package unnamed;

import okhttp3.OkHttpClient;

/**
 * Links AppModule.createApkService to the component. Every b() call asks the module again, so each
 * call builds a new HttpMethods.
 */
public final class ProvideApkServiceFactory implements czw<HttpMethods> {
    private final AppModule module;
    private final dbk<OkHttpClient> clientProvider;

    /**
     * assert checks only when Java assertions are enabled. Otherwise null is stored and fails at
     * the first b().
     */
    public ProvideApkServiceFactory(AppModule module, dbk<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public HttpMethods b() {
        return provideApkService();
    }

    public HttpMethods provideApkService() {
        return czy.a(
                module.createApkService(clientProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static czw<HttpMethods> create(AppModule module, dbk<OkHttpClient> clientProvider) {
        return new ProvideApkServiceFactory(module, clientProvider);
    }
}
