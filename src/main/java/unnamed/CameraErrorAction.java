/*
 * Error handler for the camera-and-storage permission request. It passes the failure to
 * CameraStoragePermissions.onCameraPermissionError, which logs it and reports false to the
 * callback.
 */
package unnamed;

import rx.functions.Action1;

final class CameraErrorAction implements Action1 {
    private final CameraStoragePermissions.PermissionCallback callback;

    private CameraErrorAction(CameraStoragePermissions.PermissionCallback callback) {
        this.callback = callback;
    }

    public static Action1 create(CameraStoragePermissions.PermissionCallback callback) {
        return new CameraErrorAction(callback);
    }

    @Override
    public void call(Object error) {
        // error must be a Throwable.
        CameraStoragePermissions.onCameraPermissionError(callback, (Throwable) error);
    }
}
