/*
 * Runnable that Updater.startDownload hands to RxThreadUtils.runOnIO, so that downloadToFile
 * resolves the cached APK, checks its MD5 and reports the result off the UI thread.
 */
package unnamed;

import rx.functions.Action3;

final class DownloadTask implements Runnable {
    private final Updater updater;
    private final String url;
    private final int versionCode;
    private final String versionName;
    private final Action3 callback;
    private final String md5;

    private DownloadTask(Updater updater, String url, int versionCode, String versionName,
                         Action3 callback, String md5) {
        this.updater = updater;
        this.url = url;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.callback = callback;
        this.md5 = md5;
    }

    public static Runnable of(Updater updater, String url, int versionCode, String versionName,
                              Action3 callback, String md5) {
        return new DownloadTask(updater, url, versionCode, versionName, callback, md5);
    }

    @Override
    public void run() {
        // The callback gets the verification result and may block this thread for the whole
        // download inside onDownloaded.
        updater.downloadToFile(url, versionCode, versionName, callback, md5);
    }
}
