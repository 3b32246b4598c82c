/*
 * A ThreadPoolExecutor that runs waiting tasks highest priority first. newTaskFor wraps each
 * submitted Callable or Runnable in a PriorityFutureTask that carries the priority from
 * Prioritized, or 0 otherwise. The PriorityBlockingQueue orders these tasks through
 * TaskComparator. The comparator casts every queued element to PriorityFutureTask, so queued work
 * is expected to come through newTaskFor.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPool extends ThreadPoolExecutor {
    public PriorityThreadPool(int corePoolSize) {
        // With an unbounded queue, the executor adds threads beyond corePoolSize only when an
        // offer fails, which PriorityBlockingQueue does not do. So the pool stays at corePoolSize
        // threads, and the ordering applies only to tasks that have to wait.
        super(corePoolSize, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11,
                new TaskComparator()));
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        if (callable instanceof Prioritized) {
            return new PriorityFutureTask<T>(((Prioritized) callable).getPriority(), callable);
        } else {
            return new PriorityFutureTask<T>(0, callable);
        }
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        if (runnable instanceof Prioritized) {
            return new PriorityFutureTask<T>(((Prioritized) runnable).getPriority(), runnable, value);
        } else {
            return new PriorityFutureTask<T>(0, runnable, value);
        }
    }

    public interface Prioritized {
        long getPriority();
    }

    static class TaskComparator implements Comparator {
        private TaskComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            Runnable runnable1 = (Runnable) o1;
            Runnable runnable2 = (Runnable) o2;
            return compareTasks(runnable1, runnable2);
        }

        public int compareTasks(Runnable runnable1, Runnable runnable2) {
            if (runnable1 == null || runnable2 == null) {
                return 0;
            }

            return ((PriorityFutureTask) runnable1).comparePriority((PriorityFutureTask) runnable2);
        }
    }

    static final class PriorityFutureTask<T> extends FutureTask<T> implements Comparable {
        private final long priority;

        @Override
        public int compareTo(Object o) {
            PriorityFutureTask f = (PriorityFutureTask) o;
            return comparePriority(f);
        }

        public PriorityFutureTask(long priority, Callable<T> callable) {
            super(callable);
            this.priority = priority;
        }

        public PriorityFutureTask(long priority, Runnable runnable, T result) {
            super(runnable, result);
            this.priority = priority;
        }

        // higher priority sorts first
        public int comparePriority(PriorityFutureTask<T> f) {
            // Example: for this.priority 5 and f.priority 2, diff is -3, so the result is -1 and
            // this task is taken first. Equal priorities compare as 0, which leaves no order
            // between them.
            long diff = f.priority - this.priority;
            if (diff == 0) {
                return 0;
            } else {
                return (diff < 0) ? -1 : 1;
            }
        }
    }
}
