package unnamed;

/**
 * Stateless shared instance, posted after the dialog closes to rerun Bootstrap.init.
 */
final class ReleaseTask implements Runnable {
    private static final Runnable instance = new ReleaseTask();

    private ReleaseTask() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        Bootstrap.init();
    }
}
