/*
 * Estimates the navigation bar height as the screen height minus the status bar height minus the
 * height of the window's visible display frame. It also stores a custom height given at
 * construction, which callers can read back.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

public class NavigationBarHeight {
    private int customHeight = 0;

    public NavigationBarHeight(int customHeight) {
        this.customHeight = customHeight;
        Logger.logDebug("customStatusBarHeight:%s", customHeight);
    }

    public int getCustomHeight() {
        return customHeight;
    }

    private int getStatusBarHeight(Activity activity) {
        int statusHeight = DeviceUtils.getVisibleFrameTop(activity);
        Logger.logDebug("statusHeight:%s", statusHeight);
        return statusHeight;
    }

    private int getAppVisibleHeight(Activity activity) {
        Rect outRect = new Rect();
        // Fills outRect with the part of the screen where the window is not covered by system
        // decorations.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        int appHeight = outRect.height();
        Logger.logDebug("appHeight:%s", appHeight);
        return appHeight;
    }

    public int getNavigationBarHeight(Activity activity) {
        if (activity == null)
            return 0;
        // Example: screen 1920, status bar 72 and visible frame 1728 give 120. The result is not
        // clamped, so it can come out negative.
        return DeviceUtils.getScreenHeight((Context) activity) - getStatusBarHeight(activity) -
                getAppVisibleHeight(activity);
    }
}
