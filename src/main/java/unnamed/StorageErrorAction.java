/*
 * Error handler for the storage-and-location permission request. It passes the failure to
 * CameraStoragePermissions.onStoragePermissionError, which logs it and reports false to the
 * callback.
 */
package unnamed;

import rx.functions.Action1;

final class StorageErrorAction implements Action1 {
    private final CameraStoragePermissions.PermissionCallback callback;

    private StorageErrorAction(CameraStoragePermissions.PermissionCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(CameraStoragePermissions.PermissionCallback callback) {
        return new StorageErrorAction(callback);
    }

    @Override
    public void call(Object error) {
        // error must be a Throwable.
        CameraStoragePermissions.onStoragePermissionError(callback, (Throwable) error);
    }
}
