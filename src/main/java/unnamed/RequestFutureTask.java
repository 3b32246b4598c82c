/*
 * A FutureTask for one HTTP call. It wraps a callable that yields a PayloadHolder and reacts in
 * done() once the call finishes, succeeds, fails or is cancelled. Through a supplier it reaches
 * the request object, whose session and completed flag decide the handling.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

final class RequestFutureTask extends FutureTask<PayloadHolder> {
    final HttpManager httpManager;
    final SessionSupplier sessionSupplier;

    RequestFutureTask(HttpManager httpManager, Callable<PayloadHolder> callable, SessionSupplier supplier) {
        super(callable);
        this.httpManager = httpManager;
        this.sessionSupplier = supplier;
    }

    @Override
    protected final void done() {
        // The supplier is read when the task finishes, not at construction, so the request seen
        // here is whatever it returns then.
        BaseRequest request = this.sessionSupplier.get();
        // When the request has no session, only the default FutureTask completion runs and none of
        // the handling below applies.
        if (request.getSession() == null) {
            super.done();
            return;
        }
        // done() runs only after the task has finished, so get() returns or throws at once instead
        // of blocking; it is called only to bring out the task's outcome.
        try {
            get();
            // When the task was cancelled or the request is already marked completed, the request
            // is marked completed here. The future is then cancelled with interruption disabled.
            if (isCancelled() || request.isCompleted()) {
                request.markCompleted();
                if (!isCancelled() || !isDone()) {
                    cancel(false);
                }
            }
        } catch (InterruptedException e) {
            new StringBuilder().append(e);
        } catch (ExecutionException e) {
            if (e.getCause() == null || !(e.getCause() instanceof HttpTransportException)) {
                new StringBuilder().append(e);
            } else {
                HttpTransportException cause = (HttpTransportException) e.getCause();
                cause.getStatusCode();
                cause.getDetail();
            }
        } catch (CancellationException e) {
            // When cancelled before completion, get() throws this instead, and the request is
            // still marked completed.
            request.markCompleted();
        } catch (Throwable e) {
            // Any other Throwable from get() is rethrown unchecked, with the original kept as the
            // cause.
            throw new RuntimeException("An error occured while executing http request", e);
        }
    }
}
