package unnamed;

import com.braviro.bobo.AppContext;

/**
 * Stateless: create always returns the same instance, and run calls a static AppContext method.
 */
public final class AppInitTask implements Runnable {
    private static final AppInitTask instance = new AppInitTask();

    private AppInitTask() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        AppContext.clearStoredData();
    }
}
