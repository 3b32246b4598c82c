/*
 * Wraps one APK file as a Runnable; running it hands the file to Updater.installApk.
 */
package unnamed;

import java.io.File;

final class ApkInstallTask implements Runnable {
    private final File apk;

    private ApkInstallTask(File apk) {
        this.apk = apk;
    }

    public static Runnable of(File apk) {
        return new ApkInstallTask(apk);
    }

    @Override
    public void run() {
        Updater.installApk(apk);
    }
}
