package unnamed;

/**
 * Shuts the app down: finishes every screen on the activity stack and ends the process.
 */
public final class Tracker {

    private Tracker() {
    }

    public static void init() {
        ActivityStack.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
