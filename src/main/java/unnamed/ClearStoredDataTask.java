/*
 * Stateless Runnable that calls AppContext.clearStoredData on each run; create always returns one
 * shared instance.
 */
package unnamed;

import com.braviro.bobo.AppContext;

public final class ClearStoredDataTask implements Runnable {
    private static final ClearStoredDataTask instance = new ClearStoredDataTask();

    private ClearStoredDataTask() {
    }

    public static Runnable create() {
        return instance;
    }

    @Override
    public void run() {
        AppContext.clearStoredData();
    }
}
