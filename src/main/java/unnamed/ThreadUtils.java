/*
 * Provides a main-thread Handler created on first use and a single background thread created on
 * first submit. That thread runs tasks one at a time in submission order, each wrapped in
 * TracedRunnable. A cancel helper skips futures that have already finished.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadUtils {
    private static Handler mainHandler = null;
    private static ExecutorService singleThreadExecutor = null;
    private static ExecutorService executorService = null;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        } else if (mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static synchronized Future<?> submit(Runnable runnable) {
        // The method is synchronized so that concurrent first calls create only one executor.
        if (singleThreadExecutor == null) {
            singleThreadExecutor = Executors.newSingleThreadExecutor();
        }
        return singleThreadExecutor.submit(new TracedRunnable(runnable, true));
    }

    public static class TracedRunnable implements Runnable {

        private Runnable task;
        private boolean traceEnabled;

        public TracedRunnable(Runnable task, boolean traceEnabled) {
            this.task = task;
            this.traceEnabled = traceEnabled;
        }

        @Override
        public void run() {
            if (traceEnabled) {
                ThreadPriority.setBackgroundPriority();
            }
            TraceLog.beginSection("runnable[" + Thread.currentThread().getId() + "]");
            try {
                this.task.run();
            } catch (Throwable throwable) {
                // Catching every Throwable keeps the worker thread alive and lets the returned
                // Future complete normally, so callers never see the task's exception through
                // get().
                Logger.logError(throwable, "running task occurs exception:");
            } finally {
                // The trace section closes even after a failure, using the same thread id that
                // opened it.
                TraceLog.endSection("runnable[" + Thread.currentThread().getId() + "]");
            }
        }
    }

    public static void cancelFuture(Future future, boolean mayInterruptIfRunning) {
        if ((future != null) && !future.isDone() && !future.isCancelled())
            future.cancel(mayInterruptIfRunning);
    }
}
