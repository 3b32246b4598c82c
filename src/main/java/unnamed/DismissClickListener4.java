package unnamed;

import android.content.DialogInterface;

/**
 * Stateless shared instance. A click releases the app manager and schedules Bootstrap.init.
 */
final class DismissClickListener4 implements DialogInterface.OnClickListener {
    private static final DialogInterface.OnClickListener instance = new DismissClickListener4();

    private DismissClickListener4() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        CameraStoragePermissions.onSettingsDialogClick(arg0, arg1);
    }
}
