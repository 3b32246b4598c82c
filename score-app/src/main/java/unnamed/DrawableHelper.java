package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable lookup of the score app. */
public class DrawableHelper {
    public static Drawable getDrawable(Context ctx, int id) { return ctx.getResources().getDrawable(id); }
}
