package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks, and the dialog that explains a refused permission and leads to the
 * app's system settings page.
 */
public class PermissionHelper {

    /** True when every one of the permissions is granted. */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void showPermissionDialogById(Context context, int messageId) {
        showPermissionDialog(context, context.getString(messageId));
    }

    /** The message, with a button that opens the app's settings page where the permission can be granted. */
    public static void showPermissionDialog(final Context context, String message) {
        new CoreDialog.CoreDialogBuilder(context)
                .setMessage(message)
                .setPositiveListener((DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null));
                    context.startActivity(intent);
                })
                .create().show();
    }
}
