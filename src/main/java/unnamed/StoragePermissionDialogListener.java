/*
 * Shared click listener for the positive button of the storage denial dialog. It hands the click
 * to CameraStoragePermissions.onSettingsDialogClick, which shuts down the socket client, dismisses
 * the dialog and schedules Bootstrap.init.
 */
package unnamed;

import android.content.DialogInterface;

final class StoragePermissionDialogListener implements DialogInterface.OnClickListener {
    private static final DialogInterface.OnClickListener instance = new StoragePermissionDialogListener();

    private StoragePermissionDialogListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CameraStoragePermissions.onSettingsDialogClick(dialog, which);
    }
}
