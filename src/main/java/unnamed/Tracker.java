package unnamed;

import com.braviro.bobo.AppContext;

/**
 * The app's shutdown, run by ExitActivity: the data kept for this run is cleared and every screen
 * is closed.
 */
public class Tracker {
    public static void init() {
        AppContext.myApp().clearHotData();
        ActivityStack.finishAll();
    }
}
