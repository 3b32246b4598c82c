/*
 * Positive-button handler of the optional install dialog: it keeps the downloaded APK and, on
 * click, has Updater dismiss the dialog and launch the package installer.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

final class InstallOnClickListener implements DialogInterface.OnClickListener {
    private final File apk;

    private InstallOnClickListener(File apk) {
        this.apk = apk;
    }

    public static DialogInterface.OnClickListener of(File apk) {
        return new InstallOnClickListener(apk);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Updater.dismissAndInstall(apk, dialog, which);
    }
}
