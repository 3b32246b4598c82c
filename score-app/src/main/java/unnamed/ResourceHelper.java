package unnamed;

import android.content.Context;

/** The score app's string lookups; ids are its R ids (StringRes, ArrayRes). */
public class ResourceHelper {
    public static String getString(Context ctx, int id) { return ctx.getResources().getString(id); }
    public static String getAppString(int id) { return AppConfig.context().getResources().getString(id); }
    public static String[] getStringArray(Context ctx, int id) { return ctx.getResources().getStringArray(id); }
}
