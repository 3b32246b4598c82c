/*
 * Asks for Android runtime permissions through RxPermissions on the top activity and reports the
 * outcome to a PermissionCallback. There are two request paths: camera plus write-storage, and
 * storage plus location. Each path subscribes a result action and an error action, and both call
 * back into the static handlers here. A grant reports true. A denial first shows a dialog naming
 * the app and then reports false. An error is logged and reports false. The storage dialog's
 * button shuts down the socket client and reruns Bootstrap.init 150 ms later.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import com.braviro.bobo.AppContext;
import com.qiniu.R;
import com.tbruyelle.rxpermissions.RxPermissions;

public class CameraStoragePermissions {
    /**
     * Gets true when the request was granted, and false on denial or on an error from the request
     * stream.
     */
    public interface PermissionCallback {
        void onPermissionResult(boolean granted);
    }

    public static void requestCameraAndStoragePermission(PermissionCallback callback) {
        // Captured once so that the same activity hosts the system prompt and, on denial, the
        // explanation dialog.
        final Activity activity = ActivityStack.getTopActivity();
        new RxPermissions(activity)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(CameraPermissionAction.create(callback, activity),
                        CameraErrorAction.create(callback));
    }

    static void onCameraPermissionResult(PermissionCallback callback, Activity activity, Boolean granted) {
        // Auto-unboxing: a null Boolean here would throw NullPointerException.
        if (granted) {
            callback.onPermissionResult(true);
        } else {
            PermissionHelper.showPermissionDialog(activity, ViewUtils.getString(R.string.commons_permission_have_no_camera_and_storage, AppInfo.appName));
            callback.onPermissionResult(false);
        }
    }

    static void onCameraPermissionError(PermissionCallback callback, Throwable error) {
        Logger.logError(error, "request permissions and actionGallery occurs error:" + error);
        callback.onPermissionResult(false);
    }

    public static void requestStoragePermission(PermissionCallback callback) {
        final Activity activity = ActivityStack.getTopActivity();
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(StoragePermissionAction.create(callback, activity),
                        StorageErrorAction.create(callback));
    }

    static void onStoragePermissionResult(PermissionCallback callback, Activity activity, Boolean granted) {
        if (granted) {
            callback.onPermissionResult(true);
        } else {
            // The dialog is built as not cancelable, with the negative button hidden. Its positive
            // button is wired to StoragePermissionDialogListener, which leads to
            // onSettingsDialogClick.
            new CoreDialog.CoreDialogBuilder(activity).setMessage(ViewUtils.getString(R.string.permission_requires_memory, AppInfo.appName))
                    .setCancelable(false).setPositiveButton(R.string.permission_i_known, StoragePermissionDialogListener.getInstance())
                    .setNegativeVisible(false).create().show();
            callback.onPermissionResult(false);
        }
    }

    static void onSettingsDialogClick(DialogInterface dialog, int which) {
        // The socket client is shut down before the dialog is dismissed. The shared
        // BootstrapInitTask is then scheduled to run after 150 ms.
        AppContext.component().socketClient().shutDown();
        dialog.dismiss();
        RxThreadUtils.postDelay(BootstrapInitTask.getInstance(), 150L);
    }

    static void onStoragePermissionError(PermissionCallback callback, Throwable error) {
        Logger.logError(error, "request permissions and actionGallery occurs error:" + error);
        callback.onPermissionResult(false);
    }
}
