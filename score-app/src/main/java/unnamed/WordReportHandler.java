/*
 * Runs the text-live list's refresh loop on the main looper, reloading and then re-queuing itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvavio.mobile.score.activity.main.Lq_WordReportActivity;

/** Message 1501061123 reloads the text-live list and queues the next reload. */
public class WordReportHandler extends Handler {
    Lq_WordReportActivity activity;

    public WordReportHandler(Lq_WordReportActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored and do not re-queue.
        if (msg.what != 1501061123) return;
        Lq_WordReportActivity.triggerReport(activity);
        // Re-queued after every reload, so the loop runs until the messages are removed. The
        // interval is read each time, so a change applies from the next round.
        sendEmptyMessageDelayed(1501061123, activity.refreshIntervalMs);
    }
}
