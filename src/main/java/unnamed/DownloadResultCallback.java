/*
 * Adapts Updater.onDownloaded to the raw Action3 that downloadToFile calls with its result,
 * carrying the update settings chosen when the download started.
 */
package unnamed;

import rx.functions.Action3;

import java.io.File;
import rx.Observable;

final class DownloadResultCallback implements Action3 {
    private final Updater updater;
    private final boolean forceUpdate;
    private final String lastVersionName;
    private final Observable.Transformer callback;
    private final String url;
    /**
     * True when the download followed the permission dialog; onDownloaded then launches the
     * installer after a verified download.
     */
    private final boolean fromDialog;
    private final String md5;

    private DownloadResultCallback(Updater updater, boolean forceUpdate, String lastVersionName,
                                   Observable.Transformer callback, String url, boolean fromDialog, String md5) {
        this.updater = updater;
        this.forceUpdate = forceUpdate;
        this.lastVersionName = lastVersionName;
        this.callback = callback;
        this.url = url;
        this.fromDialog = fromDialog;
        this.md5 = md5;
    }

    public static Action3 of(Updater updater, boolean forceUpdate, String lastVersionName,
                                    Observable.Transformer callback, String url, boolean fromDialog, String md5) {
        return new DownloadResultCallback(updater, forceUpdate, lastVersionName, callback, url, fromDialog, md5);
    }

    @Override
    public void call(Object isExisted, Object apk, Object fileName) {
        // Arguments arrive as whether a verified file already exists, the target file and its
        // encoded name, in that order; a different type in any slot throws ClassCastException.
        updater.onDownloaded(forceUpdate, lastVersionName, callback, url, fromDialog, md5,
                (java.lang.Boolean) isExisted, (File) apk, (java.lang.String) fileName);
    }
}
