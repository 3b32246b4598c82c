/*
 * Runs a self-repeating reload loop for an odds index screen on the main thread. Each handled
 * message reloads the screen if it is visible and posts the same message again, so one first send
 * keeps the loop going.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvavio.mobile.score.common.BaseRealtimeIndexActivity;

/** Message 1501061107 reloads a visible odds index and queues the next reload. */
public class IndexHandler extends Handler {
    BaseRealtimeIndexActivity activity;

    public IndexHandler(BaseRealtimeIndexActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other message code is dropped without rescheduling.
        if (msg.what != 1501061107) return;
        if (activity.isVisible) activity.reloadData(true);
        // The next message is queued even while hidden, so the loop survives; refreshInterval is
        // in seconds, e.g. 30 gives 30000 ms.
        sendEmptyMessageDelayed(1501061107, activity.refreshInterval * 1000L);
    }
}
