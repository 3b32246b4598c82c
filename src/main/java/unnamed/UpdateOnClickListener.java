/*
 * Dialog button listener that passes the captured APK file, the dialog and the pressed button's
 * index to Updater.dismissAndInstallForUpdate, whichever button it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

final class UpdateOnClickListener implements DialogInterface.OnClickListener {
    private final File apk;

    private UpdateOnClickListener(File apk) {
        this.apk = apk;
    }

    public static DialogInterface.OnClickListener of(File apk) {
        return new UpdateOnClickListener(apk);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Updater.dismissAndInstallForUpdate(apk, dialog, which);
    }
}
