/*
 * Runs a Task and sends any Throwable it raises to CrashReporter instead of letting it propagate.
 */
package unnamed;

final class SafeRunnable implements Runnable {

    final Task task;

    SafeRunnable(final Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            task.execute();
        } catch(final Throwable throwable) {
            CrashReporter.report(throwable);
        }
    }
}
