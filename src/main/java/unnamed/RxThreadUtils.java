/*
 * Schedules work with RxJava and Android threads. Three transformers fix which schedulers a stream
 * subscribes and observes on. The run and post helpers wrap a Runnable in an Observable that emits
 * true once the task finishes, apply one of those transformers plus an optional caller
 * transformer, may delay subscription, and subscribe right away with a subscriber that only logs
 * the outcome. Passing the returned Subscription to unsubscribe can cancel a delayed task before
 * it starts. The supplier helpers instead return a cold Observable that runs a ResultSupplier on
 * each subscription.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RxThreadUtils {

    /**
     * Returns a new transformer on every call. It passes Schedulers.io() to subscribeOn and AndroidSchedulers.mainThread() to observeOn.
     */
    public static <T> Observable.Transformer<T, T> ioToMainThread() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Same shape as ioToMainThread, with Schedulers.io() passed to both subscribeOn and observeOn.
     */
    public static <T> Observable.Transformer<T, T> ioToIo() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());
            }
        };
    }

    /**
     * Same shape as ioToMainThread, with AndroidSchedulers.mainThread() passed to both subscribeOn and observeOn.
     */
    public static <T> Observable.Transformer<T, T> mainToMain() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Accepts any mix of nulls and already-ended subscriptions; null or empty input does nothing.
     */
    public static void unsubscribe(Subscription... subscriptions) {
        if (subscriptions != null && subscriptions.length > 0) {
            for (Subscription subscription : subscriptions) {
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
            }
        }
    }

    /**
     * Lowers the priority of the calling thread itself, and that setting stays on the thread after
     * the task returns.
     */
    public static void setBackgroundPriority() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }

    /**
     * The supplier runs on whatever thread subscribes, because no scheduler is applied here;
     * callers compose one, for example ioToMainThread.
     */
    public static <T> Observable<T> fromSupplier(final ResultSupplier<T> supplier) {
        return createObservable(supplier, false);
    }

    /**
     * Same as fromSupplier, but first lowers the subscribing thread's priority.
     */
    public static <T> Observable<T> fromSupplierBackground(final ResultSupplier<T> supplier) {
        return createObservable(supplier, true);
    }

    /**
     * Each subscription calls the supplier once: onStart, one onNext with its result, then
     * onCompleted. Any Throwable, whether from the supplier or from a subscriber callback inside
     * the try, goes to onError instead.
     */
    private static <T> Observable<T> createObservable(final ResultSupplier<T> supplier, final boolean background) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                try {
                    if (background) {
                        RxThreadUtils.setBackgroundPriority();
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

    public static Subscription runOnIO(Runnable task) {
        return runOnIO(task, null);
    }

    /**
     * The task runs on an io thread at background priority. The caller's transformer is composed
     * after ioToIo, so it receives the Boolean stream already moved to io threads.
     */
    public static <T> Subscription runOnIO(final Runnable task, Observable.Transformer<T, T> transformer) {
        Observable observable = Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        try {
                            subscriber.onStart();
                            RxThreadUtils.setBackgroundPriority();
                            task.run();
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Throwable e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .compose(ioToIo());
        observable = transformer != null ? observable.compose(transformer) : observable;
        // Subscribing here starts the work at once. Failures are only logged at ERROR and never
        // reach the caller.
        return observable.subscribe(new Subscriber<T>() {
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

    public static Subscription runOnIODelay(Runnable task, long delay) {
        return runOnIODelay(task, delay, null);
    }

    /**
     * delaySubscription waits delay milliseconds before subscribing, so the task starts no earlier
     * than that; a delay of 500 runs it about half a second after the call.
     */
    public static <T> Subscription runOnIODelay(final Runnable task, long delay, Observable.Transformer<T, T> transformer) {
        Observable observable = Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
                        try {
                            subscriber.onStart();
                            RxThreadUtils.setBackgroundPriority();
                            task.run();
                            subscriber.onNext(true);
                            subscriber.onCompleted();
                        } catch (Throwable e) {
                            subscriber.onError(e);
                        }
                    }
                })
                .compose(ioToIo());
        observable = transformer != null ? observable.compose(transformer) : observable;
        return observable.delaySubscription(delay, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<T>() {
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

    public static Subscription runOnUi(Runnable task) {
        return runOnUi(task, null);
    }

    /**
     * Runs the task on the main thread without changing its priority. Errors are logged at ERROR
     * and results only at VERBOSE.
     */
    public static <T> Subscription runOnUi(final Runnable task, Observable.Transformer<T, T> transformer) {
        Observable observable = Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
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
                .compose(mainToMain());
        observable = transformer != null ? observable.compose(transformer) : observable;
        return observable.subscribe(new Subscriber<T>() {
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

    public static Subscription postDelay(Runnable task, long delay) {
        return postDelay(task, delay, null);
    }

    /**
     * Same as runOnUi, except subscription waits delay milliseconds, so the task runs on the main
     * thread after that pause.
     */
    public static <T> Subscription postDelay(final Runnable task, long delay, Observable.Transformer<T, T> transformer) {
        Observable observable = Observable
                .create(new Observable.OnSubscribe<Boolean>() {
                    @Override
                    public void call(Subscriber<? super Boolean> subscriber) {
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
                .compose(mainToMain());
        observable = transformer != null ? observable.compose(transformer) : observable;
        return observable.delaySubscription(delay, TimeUnit.MILLISECONDS)
                .subscribe(new Subscriber<T>() {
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
     * Requests a collection 1500 ms later on the main thread; System.gc is only a hint to the
     * runtime.
     */
    public static void requestGc() {
        requestGcAfter(1500);
    }

    public static void requestGcAfter(long delay) {
        postDelay(new Runnable() {
            @Override
            public void run() {
                System.gc();
            }
        }, delay);
    }

    /**
     * Value source for the supplier helpers; a thrown exception becomes onError.
     */
    public interface ResultSupplier<T> {
        T get();
    }
}
