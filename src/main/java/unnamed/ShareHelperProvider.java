package unnamed;

import dagger.internal.Factory;

/**
 * Each get() call returns a new ShareDialogHelper with no share data or context set.
 */
public enum ShareHelperProvider implements Factory {
    INSTANCE;

    @Override
    public Object get() {
        return create();
    }
    public ShareDialogHelper create() {
        return new ShareDialogHelper();
    }

    public static Factory<ShareDialogHelper> provider() {
        return INSTANCE;
    }
}
