/*
 * Posted by CountdownTimer.run each second to show the current remaining seconds on the handler's
 * thread.
 */
package unnamed;

final class UpdateTextTask implements Runnable {
    private final CountdownTimer owner;

    private UpdateTextTask(CountdownTimer owner) {
        this.owner = owner;
    }

    public static Runnable of(CountdownTimer owner) {
        return new UpdateTextTask(owner);
    }

    @Override
    public void run() {
        owner.showCountdown();
    }
}
