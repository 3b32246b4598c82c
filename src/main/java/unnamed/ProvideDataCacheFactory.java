package unnamed;

/**
 * Links AppModule.provideDataCache to the component. No dependencies; every b() call asks
 * UploadConfigs again.
 */
public final class ProvideDataCacheFactory implements czw<QiniuUploader> {

    private final AppModule module;

    /**
     * assert checks only when assertions are enabled.
     */
    public ProvideDataCacheFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public QiniuUploader b() {
        return provideDataCache();
    }

    public QiniuUploader provideDataCache() {
        return czy.a(
                module.provideDataCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static czw<QiniuUploader> create(AppModule module) {
        return new ProvideDataCacheFactory(module);
    }
}
