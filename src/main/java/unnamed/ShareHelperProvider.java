package unnamed;

/**
 * Each b() call returns a new ShareDialogHelper with no share data or context set.
 */
public enum ShareHelperProvider implements czw {
    INSTANCE;

    @Override
    public Object b() {
        return create();
    }
    public ShareDialogHelper create() {
        return new ShareDialogHelper();
    }

    public static czw<ShareDialogHelper> provider() {
        return INSTANCE;
    }
}
