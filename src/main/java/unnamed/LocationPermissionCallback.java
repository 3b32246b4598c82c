package unnamed;

/**
 * Passes the permission result to handlePermissionResult. The value must be a Boolean.
 */
final class LocationPermissionCallback implements dgq {

    private final LocationHelper locationHelper;

    private LocationPermissionCallback(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    public static dgq of(LocationHelper locationHelper) {
        return new LocationPermissionCallback(locationHelper);
    }

    @Override
    public void call(Object value) {
        this.locationHelper.handlePermissionResult((Boolean) value);
    }
}
