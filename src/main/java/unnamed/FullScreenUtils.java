package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

/**
 * Full-screen windows: whether the context's theme asks for one, and hiding the system bars.
 */
public class FullScreenUtils {

    public static boolean needsFullScreen(Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen});
        try {
            return array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
    }

    public static void hideSystemUi(View decorView) {
        DeviceUtils.setImmersiveMode(decorView);
    }
}
