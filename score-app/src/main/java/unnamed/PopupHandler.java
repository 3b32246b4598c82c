/*
 * Dismisses the screen's goal/card popup when message 1501061105 arrives; other messages are
 * ignored, as is a missing or already closed popup.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvavio.mobile.score.common.BaseActivity;

/** Message 1501061105 closes a screen's goal/card popup. */
public class PopupHandler extends Handler {
    BaseActivity activity;

    public PopupHandler(BaseActivity activity) {
        // Bound to the main looper, so the dismiss runs on the UI thread whichever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1501061105 && activity.realtimePopup != null && activity.realtimePopup.isShowing()) {
            activity.realtimePopup.dismiss();
        }
    }
}
