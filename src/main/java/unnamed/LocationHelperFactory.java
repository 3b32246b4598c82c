package unnamed;

/**
 * There is one enum instance, and every create() returns a new LocationHelper.
 */
public enum LocationHelperFactory implements czw {
    INSTANCE;

    @Override
    public Object b() {
        return create();
    }

    public LocationHelper create() {
        return new LocationHelper();
    }

    public static czw<LocationHelper> getInstance() {
        return INSTANCE;
    }
}
