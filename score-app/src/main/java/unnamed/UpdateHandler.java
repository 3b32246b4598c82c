/*
 * Polls for live events of the followed matches while the score service runs. Each message
 * 1501061104 fetches "LiveEvents" off the main thread, then on the main looper parses the reply
 * into LiveScore events. It posts one notification per event, appends the events to
 * AppConfig.pendingLives and broadcasts ACTION_LIVE_EVENT. The since cursor and the notification
 * slot counter are kept on this handler between polls.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvavio.mobile.score.activity.main.SplashScreenActivity;
import com.garvavio.mobile.score.service.ScoreUpdateService;

import java.util.ArrayList;
import java.util.List;

/**
 * The score notifier's timer (message 1501061104, every 10 s): asks "LiveEvents" (since, ids of the followed
 * matches) for new goals and cards ("eventType^side^score^home^guest^league^time" records), posts a notification
 * for each (ids 201400-201429), hands them to an open screen (ACTION_LIVE_EVENT) and queues the next check.
 */
public class UpdateHandler extends Handler {
    ScoreUpdateService service;
    /**
     * Cursor sent as "since". It starts at the handler's creation time in milliseconds and is
     * replaced by the number the reply leads with.
     */
    long since = System.currentTimeMillis();
    /**
     * Next notification slot, 0..29, giving id 201400 + next; the 31st event reuses the first id
     * and replaces that notification.
     */
    int next = 0;

    public UpdateHandler(ScoreUpdateService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored. Once the service flag is cleared, a message neither
        // fetches nor reschedules, which ends the loop.
        if (msg.what != 1501061104 || !AppConfig.serviceRunning) return;
        final String ids = AppConfig.getString(service, PrefKeys.followKey(), "");
        // since is read here, before the background call, so the request carries the value current
        // at send time even if show changes it.
        final long from = since;
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() {
                r[0] = RequestTask.call("LiveEvents", RequestTask.query("client", "" + AppConfig.clientType, "since", "" + from, "ids", ids));
            }
        }, new Runnable() {
            public void run() {
                // Only code "100" is parsed; with any other code nothing is shown, but the loop
                // still goes on.
                if (r[0][0].equals("100")) show(r[0][2]);
                // The next poll is queued only after this reply has been handled.
                if (AppConfig.serviceRunning) service.scheduleUpdate();
            }
        });
    }

    void show(String result) {
        String[] parts = result.split("\\$\\$", -1);
        // Example: "12345$$0^1^2-1^A^B^L^80" sets since to 12345. A reply without "$$", or whose
        // head is not all digits, leaves since as it was.
        if (parts.length > 1 && parts[0].trim().matches("\\d+")) since = Long.parseLong(parts[0].trim());
        List<LiveScore> events = new ArrayList<LiveScore>();
        // Records come from the last $$ part, split on '!'; with only one part, that is the whole
        // reply.
        for (String rec : parts[parts.length - 1].split("!")) {
            String[] f = rec.split("\\^", -1);
            // Records with fewer than seven ^ fields are skipped, and any extra fields are
            // ignored.
            if (f.length < 7) continue;
            events.add(new LiveScore(StringUtil.toInt(f[0]), StringUtil.toInt(f[1]), f[2], f[3], f[4], f[5], f[6]));
        }
        // With no valid record there is no notification, broadcast or time stamp, though since may
        // already have moved.
        if (events.isEmpty()) return;
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent open = PendingIntent.getActivity(service, 0, new Intent(service, SplashScreenActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        for (LiveScore e : events) {
            // 0 is a goal, 1 a red card, and every other code a yellow card.
            String what = e.eventType == 0 ? "进球" : e.eventType == 1 ? "红牌" : "黄牌";
            Notification n = new Notification.Builder(service).setSmallIcon(android.R.drawable.stat_notify_more)
                    .setContentTitle(e.leagueName + " " + what).setContentText(e.homeName + " " + e.score + " " + e.awayName)
                    .setContentIntent(open).setAutoCancel(true).build();
            nm.notify(201400 + next, n);
            next = (next + 1) % 30;
            AppConfig.pendingLives.add(e);
        }
        AppConfig.liveEventTime = System.currentTimeMillis();
        service.sendBroadcast(new Intent(ActionNames.ACTION_LIVE_EVENT));
    }
}
