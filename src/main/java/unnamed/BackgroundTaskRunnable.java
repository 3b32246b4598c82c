package unnamed;

public final class BackgroundTaskRunnable implements Runnable {

    private static final BackgroundTaskRunnable INSTANCE = new BackgroundTaskRunnable();

    private BackgroundTaskRunnable() {
    }

    /**
     * Stateless, so every caller shares the one instance that runs this.
     */
    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        Bootstrap.init();
    }
}
