/*
 * Posted by CountdownTimer.run once the countdown ends or is interrupted, to restore the idle text
 * on the handler's thread.
 */
package unnamed;

final class ResetTextTask implements Runnable {
    private final CountdownTimer owner;

    private ResetTextTask(CountdownTimer owner) {
        this.owner = owner;
    }

    public static Runnable of(CountdownTimer owner) {
        return new ResetTextTask(owner);
    }

    @Override
    public void run() {
        owner.showIdleText();
    }
}
