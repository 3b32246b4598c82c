package unnamed;

import com.braviro.bobo.AppContext;

/**
 * One shared handler; every uncaught exception and its thread go to AppContext.handleUncaughtException.
 */
public final class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler2 instance = new CrashHandler2();

    private CrashHandler2() {
    }

    public static Thread.UncaughtExceptionHandler getInstance() {
        return instance;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        AppContext.handleUncaughtException(thread, throwable);
    }
}
