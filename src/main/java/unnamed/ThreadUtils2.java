package unnamed;

import android.os.Process;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * Static helpers that build and subscribe rx pipelines for one-off tasks. Each run method returns
 * the subscription, so the caller can cancel it with unsubscribe.
 */
public class ThreadUtils2 {

    /**
     * Returns a new transformer on every call. It passes Schedulers.io() to b and dgf.a() to a.
     */
    public static <T> dfv.c<T, T> ioToMainThread() {
        return new dfv.c<T, T>() {
            @Override
            public dfv<T> call(dfv<T> observable) {
                return observable.b(Schedulers.io())
                        .a(dgf.a());
            }
        };
    }

    /**
     * Same shape as ioToMainThread, with Schedulers.io() passed to both b and a.
     */
    public static <T> dfv.c<T, T> ioToIo() {
        return new dfv.c<T, T>() {
            @Override
            public dfv<T> call(dfv<T> observable) {
                return observable.b(Schedulers.io())
                        .a(Schedulers.io());
            }
        };
    }

    /**
     * Same shape as ioToMainThread, with dgf.a() passed to both b and a.
     */
    public static <T> dfv.c<T, T> mainToMain() {
        return new dfv.c<T, T>() {
            @Override
            public dfv<T> call(dfv<T> observable) {
                return observable.b(dgf.a())
                        .a(dgf.a());
            }
        };
    }

    /**
     * A null or empty array does nothing. Null entries and ones already unsubscribed are skipped,
     * so calling this twice is harmless.
     */
    public static void unsubscribe(dgc... subscriptions) {
        if (subscriptions != null && subscriptions.length > 0) {
            for (dgc subscription : subscriptions) {
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    /**
     * Affects only the calling thread. Schedulers.io() reuses its threads, so the lowered priority
     * stays on a thread after the task ends.
     */
    public static void setBackgroundPriority() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }

    /**
     * Emits the result of supplier.get() once, then completes. A null result is emitted as null.
     */
    public static <T> dfv<T> fromSupplier(final ResultSupplier<T> supplier) {
        return createObservable(supplier, false);
    }

    public static <T> dfv<T> fromSupplierBackground(final ResultSupplier<T> supplier) {
        return createObservable(supplier, true);
    }

    /**
     * Any Throwable, including Errors, reaches the subscriber through onError instead of escaping
     * call.
     */
    private static <T> dfv<T> createObservable(final ResultSupplier<T> supplier, final boolean background) {
        return dfv.a(new dfv.a<T>() {
            @Override
            public void call(dgb<? super T> subscriber) {
                try {
                    // Priority is lowered before get runs, on whichever thread performs the
                    // subscription.
                    if (background) {
                        ThreadUtils2.setBackgroundPriority();
                    }
                    subscriber.onStart();
                    subscriber.onNext(supplier.get());
                    subscriber.onCompleted();
                } catch (Throwable e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public static dgc runOnIO(Runnable task) {
        return runOnIO(task, null);
    }

    /**
     * The task emits a single true. A transformer is applied after ioToIo and must keep the item a
     * Boolean, because onNext casts it. Failures are only logged and never rethrown.
     */
    public static <T> dgc runOnIO(final Runnable task, dfv.c<T, T> transformer) {
        dfv observable = dfv
                .a(new dfv.a<Boolean>() {
                    @Override
                    public void call(dgb<? super Boolean> subscriber) {
                        try {
                            subscriber.onStart();
                            ThreadUtils2.setBackgroundPriority();
                            task.run();
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Throwable e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .a(ioToIo());
        // A null transformer leaves the ioToIo pipeline as it is.
        observable = transformer != null ? observable.a(transformer) : observable;
        return observable.b(new dgb<T>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e, "runOnIO error:" + e);
            }

            @Override
            public void onNext(T b) {
                logResult((Boolean) b);
            }

            public void logResult(Boolean b) {
                Logger.logDebug("runOnIO result:" + b);
            }
        });
    }

    public static dgc runOnIODelay(Runnable task, long delay) {
        return runOnIODelay(task, delay, null);
    }

    /**
     * Same as runOnIO, except that delay is taken in milliseconds.
     */
    public static <T> dgc runOnIODelay(final Runnable task, long delay, dfv.c<T, T> transformer) {
        dfv observable = dfv
                .a(new dfv.a<Boolean>() {
                    @Override
                    public void call(dgb<? super Boolean> subscriber) {
                        try {
                            subscriber.onStart();
                            ThreadUtils2.setBackgroundPriority();
                            task.run();
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Throwable e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .a(ioToIo());
        observable = transformer != null ? observable.a(transformer) : observable;
        // The delay is applied after the transformer.
        return observable.c(delay, TimeUnit.MILLISECONDS)
                .b(new dgb<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(e, "runOnIODelay error:" + e);
                    }

                    @Override
                    public void onNext(T b) {
                        Logger.logDebug("runOnIODelay result:" + b);
                    }
                });
    }

    public static dgc runOnUi(Runnable task) {
        return runOnUi(task, null);
    }

    /**
     * Same as runOnIO, but built on mainToMain, without lowering thread priority, and logging
     * results at verbose level.
     */
    public static <T> dgc runOnUi(final Runnable task, dfv.c<T, T> transformer) {
        dfv observable = dfv
                .a(new dfv.a<Boolean>() {
                    @Override
                    public void call(dgb<? super Boolean> subscriber) {
                        try {
                            subscriber.onStart();
                            task.run();
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Throwable e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .a(mainToMain());
        observable = transformer != null ? observable.a(transformer) : observable;
        return observable.b(new dgb<T>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.logError(e, "runOnUi error:" + e);
            }

            @Override
            public void onNext(T b) {
                Logger.logVerbose("runOnUi result:" + b);
            }
        });
    }

    public static dgc postDelay(Runnable task, long delay) {
        return postDelay(task, delay, null);
    }

    /**
     * Same as runOnUi, with the emission delayed by delay milliseconds, applied after the
     * transformer.
     */
    public static <T> dgc postDelay(final Runnable task, long delay, dfv.c<T, T> transformer) {
        dfv observable = dfv
                .a(new dfv.a<Boolean>() {
                    @Override
                    public void call(dgb<? super Boolean> subscriber) {
                        try {
                            subscriber.onStart();
                            task.run();
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Throwable e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .a(mainToMain());
        observable = transformer != null ? observable.a(transformer) : observable;
        return observable.c(delay, TimeUnit.MILLISECONDS)
                .b(new dgb<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError(e, "postDelay error:" + e);
                    }

                    @Override
                    public void onNext(T b) {
                        Logger.logVerbose("postDelay result:" + b);
                    }
                });
    }

    /**
     * The default wait is 1500 ms.
     */
    public static void requestGc() {
        requestGcAfter(1500);
    }

    public static void requestGcAfter(long delay) {
        // System.gc is only a request, and the VM may ignore it.
        postDelay(new Runnable() {
            @Override
            public void run() {
                System.gc();
            }
        }, delay);
    }

    /**
     * If get throws, the exception is delivered through onError.
     */
    public interface ResultSupplier<T> {
        T get();
    }
}
