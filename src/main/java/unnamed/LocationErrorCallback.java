/*
 * Shared error handler for the location permission request; it casts the received value to
 * Throwable and passes it to LocationHelper.logError.
 */
package unnamed;

import rx.functions.Action1;

final class LocationErrorCallback implements Action1 {
    private static final LocationErrorCallback INSTANCE = new LocationErrorCallback();

    private LocationErrorCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object value) {
        LocationHelper.logError((Throwable) value);
    }
}
