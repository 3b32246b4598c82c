/*
 * Posts one auto-cancelling notification on the "push" channel whose tap starts the given intent
 * as an activity. The class has no instances, and show is its only entry point.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Shows a notification that opens the given intent when tapped; the request code is also the
 * notification id, so a later one with the same code replaces it.
 */
public final class NotificationHelper {

    /**
     * Serves as both the channel id and the channel name the user sees.
     */
    private static final String CHANNEL_ID = "push";

    private NotificationHelper() {
    }

    public static void show(Context context, Intent intent, int requestCode, int smallIcon, Bitmap largeIcon,
                            String title, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // fail, so this runs on every show.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A pending intent matches an earlier one by request code and an equal intent.
        // FLAG_UPDATE_CURRENT makes that match take this call's extras, and FLAG_IMMUTABLE stops
        // the receiving side from altering them.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel(true) removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(requestCode, builder.build());
    }
}
