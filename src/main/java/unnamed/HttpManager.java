/*
 * Runs network requests on one shared thread pool, owned by a single lazily built instance. fetch
 * wraps each request in a ResponseHandler and a RequestFutureTask, hands the task to the pool and
 * returns it to the caller as a Future. The add methods keep byte, connect-time and socket-time
 * totals and a request count in plain, unsynchronized fields. Building the instance also turns on
 * cookie acceptance in the WebView cookie store.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HttpManager implements RemoteFetcher {
    private static final ThreadFactory threadFactory = new HttpThreadFactory();
    /**
     * Volatile, so the lock-free read in getInstance sees a fully constructed object once
     * createInstance has published it.
     */
    private static volatile HttpManager instance = null;
    Context context;
    private ThreadPoolExecutor executor;
    private ClientConfig config;

    private long totalConnectTime = 0;
    private long totalSocketTime = 0;
    private long totalBytes = 0;
    private int requestCount = 0;

    private HttpManager(Context context) {
        this.context = context;
        config = ClientConfig.create("android");
        // The pool has ten core threads, at most eleven threads and a queue of twenty. The first
        // ten tasks start core threads, the next twenty wait in the queue, and the 31st starts the
        // eleventh thread. CallerRunsPolicy then runs the 32nd task on the thread that called
        // fetch instead of rejecting it.
        executor = new ThreadPoolExecutor(10, 11, 3, TimeUnit.SECONDS,
                new ArrayBlockingQueue<Runnable>(20), threadFactory, new ThreadPoolExecutor.CallerRunsPolicy());
        try {
            // Lets idle core threads also exit after the 3-second keep-alive. Any exception here
            // is swallowed, so construction still finishes.
            executor.allowCoreThreadTimeOut(true);
        } catch (Exception e) {
        }
        CookieSyncManager.createInstance(this.context);
        android.webkit.CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * 单例模式，从Context里获取HttpManager实例
     */
    public static final HttpManager getInstance(Context context) {
        // Checks without locking first. The context matters only on the first call; later calls
        // return the existing instance.
        return (instance != null) ? instance : createInstance(context);
    }

    private static final synchronized HttpManager createInstance(Context context) {
        // Rechecks under the class lock, so two threads that both saw null create only one
        // instance.
        if (instance != null) {
            return instance;
        }
        instance = new HttpManager(context);
        return instance;
    }

    public final ClientConfig getConfig() {
        return config;
    }

    @Override
    public final Future<PayloadHolder> fetch(BaseRequest request) {
        if (DebugUtils.isDebuggable(this.context)) {
            String.format("HttpManager" + this.hashCode() + ": Active Task = %d, Completed Task = %d, All Task = %d,"
                            + "Avarage Speed = %d KB/S, Connetct Time = %d ms, All data size = %d bytes, All enqueueConnect time = %d ms,"
                            + " All socket time = %d ms, All request times = %d times",
                    executor.getActiveCount(), executor.getCompletedTaskCount(), executor.getTaskCount(),
                    (totalSocketTime == 0 ? 0 : totalBytes * 1000 / totalSocketTime) >> 10,
                    requestCount != 0 ? totalConnectTime / requestCount : 0,
                    totalBytes, totalConnectTime, totalSocketTime, requestCount);
        }
        // Only HttpRequest is accepted; any other BaseRequest fails here with ClassCastException.
        HttpRequest httpRequest = (HttpRequest) request;
        ResponseHandler callbackDelegate = new ResponseHandler(this, httpRequest);
        RequestFutureTask runnable = new RequestFutureTask(this, callbackDelegate, callbackDelegate);
        executor.execute(runnable);
        return runnable;
    }

    public final void addBytes(long totalBytes) {
        this.totalBytes += totalBytes;
    }

    public final void addConnectTime(long connectTime) {
        this.totalConnectTime += connectTime;
        // Each connect-time report also counts as one request.
        ++requestCount;
    }

    public final void addSocketTime(long totalSocketTime) {
        this.totalSocketTime += totalSocketTime;
    }
}
