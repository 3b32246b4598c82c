package unnamed;

import android.app.Activity;
import android.content.Context;

/** The score app's string lookup and theme switch. */
public class ResourceUtil {
    public static String getString(Context ctx, int id) { return ctx.getResources().getString(id); }

    /** Applies the night or default theme as the skin setting says. */
    public static void refreshTheme(Activity act) {
        act.setTheme(RefreshMode.isNightTheme() ? StyleRes.theme_night : StyleRes.theme_default);
    }
}
