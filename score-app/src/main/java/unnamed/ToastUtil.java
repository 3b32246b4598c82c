/*
 * Shows a message on the given context as a toast, with either a short or a long duration.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** The score app's toasts. */
public class ToastUtil {
    public static void show(Context ctx, String msg) { Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show(); }
    public static void showLong(Context ctx, String msg) { Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show(); }
}
