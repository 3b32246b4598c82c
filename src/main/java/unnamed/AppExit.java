package unnamed;

import com.braviro.bobo.AppContext;

/**
 * The app's shutdown, run by ExitActivity: the data kept for this run is cleared and every screen
 * is closed.
 */
public class AppExit {
    public static void clearAndFinishAll() {
        AppContext.myApp().clearHotData();
        ActivityStack.finishAll();
    }
}
