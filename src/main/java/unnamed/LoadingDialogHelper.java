/*
 * Static pass-throughs to LoadingDialog that show a loading dialog, with or without a message, and
 * dismiss the current one.
 */
package unnamed;

import android.content.Context;

public class LoadingDialogHelper {

    public static LoadingDialog showLoading(Context context, String msg) {
        return LoadingDialog.showLoading(context, msg);
    }

    public static LoadingDialog showLoading(Context context) {
        return LoadingDialog.showLoading(context);
    }

    public static void dismissLoading() {
        LoadingDialog.dismissCurrent();
    }
}
