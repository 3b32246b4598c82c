package unnamed;

import android.content.Context;

/**
 * Carries the application context so a grant result can start observing; false yields a
 * SecurityException result.
 */
final class ScreenshotPermissionFunc implements dgv {
    private final Context context;

    private ScreenshotPermissionFunc(Context context) {
        this.context = context;
    }

    public static dgv create(Context context) {
        return new ScreenshotPermissionFunc(context);
    }

    @Override
    public Object call(Object arg0) {
        return ScreenshotDetector.observeIfGranted(context, (Boolean) arg0);
    }
}
