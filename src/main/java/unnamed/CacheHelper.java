package unnamed;

import android.content.Context;

public class CacheHelper {

    public static LoadingDialog getCacheManager(Context context, String msg) {
        return LoadingDialog.showLoading(context, msg);
    }

    public static LoadingDialog getCacheManager(Context context) {
        return LoadingDialog.showLoading(context);
    }

    public static void clearCache() {
        LoadingDialog.dismissCurrent();
    }
}
