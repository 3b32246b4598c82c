/*
 * A single shared Runnable whose run method only calls Bootstrap.init; getInstance always returns
 * that same object.
 */
package unnamed;

public final class BackgroundRunnable implements Runnable {
    private static final BackgroundRunnable INSTANCE = new BackgroundRunnable();

    private BackgroundRunnable() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        Bootstrap.init();
    }
}
