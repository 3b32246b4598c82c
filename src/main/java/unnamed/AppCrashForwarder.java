package unnamed;

import com.braviro.bobo.AppContext;

/**
 * One shared handler; every uncaught exception and its thread go to AppContext.handleUncaughtException.
 */
public final class AppCrashForwarder implements Thread.UncaughtExceptionHandler {
    private static final AppCrashForwarder instance = new AppCrashForwarder();

    private AppCrashForwarder() {
    }

    public static Thread.UncaughtExceptionHandler getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        AppContext.handleUncaughtException(thread, throwable);
    }
}
