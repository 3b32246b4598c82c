package unnamed;

/**
 * Holds no state, so one shared instance serves everyone. The value must be a Throwable.
 */
final class LocationErrorCallback implements dgq {
    private static final LocationErrorCallback INSTANCE = new LocationErrorCallback();

    private LocationErrorCallback() {
    }

    public static dgq getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        LocationHelper.logError((Throwable) value);
    }
}
