package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Colour and drawable lookup of the score app. */
public class ResourceCompat {
    public static int getColor(Context ctx, int id) { return ctx.getResources().getColor(id); }
    public static Drawable getDrawable(Context ctx, int id) { return ctx.getResources().getDrawable(id); }
}
