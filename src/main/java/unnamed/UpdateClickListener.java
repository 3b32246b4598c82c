/*
 * Positive-button handler of the download-permission dialog from Updater.showUpdateDialog; it
 * stores the update settings and forwards them, with the clicked dialog, to onUpdateConfirmed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import rx.Observable;

final class UpdateClickListener implements DialogInterface.OnClickListener {
    private final Updater updater;
    private final Activity activity;
    private final Observable.Transformer callback;
    /**
     * Filled positionally by showUpdateDialog: url receives the new version name, versionCode the
     * new version code and fileName the download address; onUpdateConfirmed reads them back in the
     * same order.
     */
    private final String url;
    private final int versionCode;
    private final String fileName;
    private final String md5;
    private final boolean forceUpdate;

    private UpdateClickListener(Updater updater, Activity activity, Observable.Transformer callback, String url,
                                int versionCode, String fileName, String md5, boolean forceUpdate) {
        this.updater = updater;
        this.activity = activity;
        this.callback = callback;
        this.url = url;
        this.versionCode = versionCode;
        this.fileName = fileName;
        this.md5 = md5;
        this.forceUpdate = forceUpdate;
    }

    public static DialogInterface.OnClickListener of(Updater updater, Activity activity, Observable.Transformer callback,
                                                     String url, int versionCode, String fileName, String md5, boolean forceUpdate) {
        return new UpdateClickListener(updater, activity, callback, url, versionCode, fileName, md5,
                forceUpdate);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // onUpdateConfirmed dismisses the dialog before it requests the storage permission.
        updater.onUpdateConfirmed(activity, callback, url, versionCode, fileName, md5, forceUpdate,
                dialog, which);
    }
}
