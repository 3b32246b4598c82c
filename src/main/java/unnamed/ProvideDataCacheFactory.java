/*
 * Adapts AppModule.provideDataCache to Dagger's Factory interface. The component wraps this
 * factory in DoubleCheck, so the uploader is still created only once per component.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Links AppModule.provideDataCache to the component. No dependencies; every get() call asks
 * UploadConfigs again.
 */
public final class ProvideDataCacheFactory implements Factory<QiniuUploader> {

    private final AppModule module;

    public ProvideDataCacheFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public QiniuUploader get() {
        return provideDataCache();
    }

    public QiniuUploader provideDataCache() {
        // A null from the module fails here with NullPointerException instead of reaching a
        // caller.
        return Preconditions.checkNotNull(
                module.provideDataCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QiniuUploader> create(AppModule module) {
        return new ProvideDataCacheFactory(module);
    }
}
