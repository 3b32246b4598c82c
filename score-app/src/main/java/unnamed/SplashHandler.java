/*
 * Moves from the splash to the main screen when the timer message arrives or when launch is called
 * directly, as the skip button does. launch starts Score_MainActivity with CLEAR_TOP and finishes
 * the splash.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvavio.mobile.score.activity.main.Score_MainActivity;
import com.garvavio.mobile.score.activity.main.SplashScreenActivity;

/** The splash's timer: message 1501061101 opens the main tabs (CLEAR_TOP) and closes the splash. */
public class SplashHandler extends Handler {
    SplashScreenActivity activity;

    public SplashHandler(SplashScreenActivity activity) {
        // Binding to the main looper makes handleMessage run on the UI thread, whatever thread
        // creates the handler.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what == 1501061101) launch(activity);
    }

    static void launch(SplashScreenActivity activity) {
        // Returning when the splash is already finishing keeps a timer message that arrives after
        // a skip from opening the main screen a second time.
        if (activity.isFinishing()) return;
        Intent intent = new Intent(activity, Score_MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
