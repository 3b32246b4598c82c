/*
 * Receives the storage-permission result from RxPermissions and passes it, with the update
 * settings taken from UpdateClickListener, to Updater.onPermissionResult.
 */
package unnamed;

import rx.functions.Action1;

import rx.Observable;

final class VerifyCallback implements Action1 {
    private final Updater updater;
    private final Observable.Transformer callback;
    /**
     * The fields fill in the order onUpdateConfirmed passes them: url holds the new version name,
     * versionCode the new version code and fileName the download address.
     */
    private final String url;
    private final int versionCode;
    private final String fileName;
    private final String md5;
    private final boolean forceUpdate;

    private VerifyCallback(Updater updater, Observable.Transformer callback, String url, int versionCode,
                           String fileName, String md5, boolean forceUpdate) {
        this.updater = updater;
        this.callback = callback;
        this.url = url;
        this.versionCode = versionCode;
        this.fileName = fileName;
        this.md5 = md5;
        this.forceUpdate = forceUpdate;
    }

    public static Action1 of(Updater updater, Observable.Transformer callback, String url,
                                    int versionCode, String fileName, String md5, boolean forceUpdate) {
        return new VerifyCallback(updater, callback, url, versionCode, fileName, md5, forceUpdate);
    }

    @Override
    public void call(Object granted) {
        // A non-Boolean result throws ClassCastException; a null one fails when it is unboxed in
        // onPermissionResult.
        updater.onPermissionResult(callback, url, versionCode, fileName, md5, forceUpdate,
                (java.lang.Boolean) granted);
    }
}
