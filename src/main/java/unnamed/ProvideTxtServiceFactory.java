package unnamed;

import okhttp3.OkHttpClient;

/**
 * Links AppModule.createTxtService to the component. Every b() call asks the module again, so each
 * call builds a new HttpMethods.
 */
public final class ProvideTxtServiceFactory implements czw<HttpMethods> {
    private final AppModule module;
    private final dbk<OkHttpClient> clientProvider;

    /**
     * assert checks only when assertions are enabled. Otherwise a null argument fails at the first
     * b().
     */
    public ProvideTxtServiceFactory(AppModule module, dbk<OkHttpClient> clientProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
    }

    @Override
    public HttpMethods b() {
        return provideTxtService();
    }

    public HttpMethods provideTxtService() {
        return czy.a(
                module.createTxtService(clientProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static czw<HttpMethods> create(AppModule module, dbk<OkHttpClient> clientProvider) {
        return new ProvideTxtServiceFactory(module, clientProvider);
    }
}
