/*
 * Result handler for the storage-and-location permission request. It keeps the callback and the
 * activity captured when the request began, and passes the granted flag to
 * CameraStoragePermissions.onStoragePermissionResult.
 */
package unnamed;

import android.app.Activity;
import rx.functions.Action1;

final class StoragePermissionAction implements Action1 {
    private final CameraStoragePermissions.PermissionCallback callback;
    /**
     * Activity that hosts the non-cancelable storage dialog on denial; it was the top activity
     * when the request started.
     */
    private final Activity activity;

    private StoragePermissionAction(CameraStoragePermissions.PermissionCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public static Action1 create(CameraStoragePermissions.PermissionCallback callback, Activity activity) {
        return new StoragePermissionAction(callback, activity);
    }

    @Override
    public void call(Object granted) {
        // granted must be a Boolean, or the cast throws ClassCastException.
        CameraStoragePermissions.onStoragePermissionResult(callback, activity, (Boolean) granted);
    }
}
