/*
 * Wraps Updater.showInstallDialog in a Runnable so the install or update dialog for an APK that is
 * already downloaded can be posted to the UI thread; Updater.onDownloaded schedules it when a
 * verified file exists.
 */
package unnamed;

import java.io.File;

final class ApkDownloadTask implements Runnable {
    private final Updater updater;
    private final File apk;
    private final boolean forceUpdate;
    private final String lastVersionName;

    private ApkDownloadTask(Updater updater, File apk, boolean forceUpdate, String lastVersionName) {
        this.updater = updater;
        this.apk = apk;
        this.forceUpdate = forceUpdate;
        this.lastVersionName = lastVersionName;
    }

    public static Runnable of(Updater updater, File apk, boolean forceUpdate, String lastVersionName) {
        return new ApkDownloadTask(updater, apk, forceUpdate, lastVersionName);
    }

    @Override
    public void run() {
        updater.showInstallDialog(apk, forceUpdate, lastVersionName);
    }
}
