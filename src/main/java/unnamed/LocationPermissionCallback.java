/*
 * Success callback for the location permission request: casts the emitted value to Boolean and
 * passes it to handlePermissionResult on the LocationHelper it was created for.
 */
package unnamed;

import rx.functions.Action1;

final class LocationPermissionCallback implements Action1 {

    private final LocationHelper locationHelper;

    private LocationPermissionCallback(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    public static Action1 of(LocationHelper locationHelper) {
        return new LocationPermissionCallback(locationHelper);
    }

    @Override
    public void call(Object value) {
        this.locationHelper.handlePermissionResult((Boolean) value);
    }
}
