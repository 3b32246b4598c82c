/*
 * flatMap function that keeps the application context and turns the storage permission result into
 * either the screenshot Observable or a SecurityException error, via
 * ScreenshotDetector.observeIfGranted.
 */
package unnamed;

import android.content.Context;
import rx.functions.Func1;

final class ScreenshotPermissionFunc implements Func1 {
    private final Context context;

    private ScreenshotPermissionFunc(Context context) {
        this.context = context;
    }

    public static Func1 create(Context context) {
        return new ScreenshotPermissionFunc(context);
    }

    @Override
    public Object call(Object granted) {
        return ScreenshotDetector.observeIfGranted(context, (Boolean) granted);
    }
}
