package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar settings of the full-screen pages.
 */
public class StatusBarUtils {

    /** The page covers the whole screen, without the status bar. */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void setTranslucentStatusBar(Activity activity) {
        DeviceUtils.setTranslucentStatusBar(activity);
    }
}
