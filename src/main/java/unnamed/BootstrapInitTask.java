/*
 * A single shared Runnable that calls Bootstrap.init. It is posted with a 150 ms delay after the
 * storage-permission dialog's button is pressed.
 */
package unnamed;

final class BootstrapInitTask implements Runnable {
    private static final Runnable instance = new BootstrapInitTask();

    private BootstrapInitTask() {
    }

    public static Runnable getInstance() {
        return instance;
    }

    @Override
    public void run() {
        Bootstrap.init();
    }
}
