package unnamed;

import android.util.Log;

/** The score app's log (the main app's unnamed.Logger is another class of this name). */
public class Logger {
    public static void debug(String msg) { Log.d("Score", msg); }
    public static void log(String msg) { Log.i("Score", msg); }
    public static void error(String msg) { Log.e("Score", msg); }
}
