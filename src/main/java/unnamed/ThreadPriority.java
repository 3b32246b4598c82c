package unnamed;

import android.os.Process;

public class ThreadPriority {

    /**
     * The calling thread gets background priority.
     */
    public static void setBackgroundPriority() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }
}
