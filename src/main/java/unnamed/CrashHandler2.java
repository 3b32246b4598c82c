package unnamed;

import com.braviro.bobo.AppContext;

/**
 * One shared handler; every uncaught exception and its thread go to AppContext._lambda$onCreate$0.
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
        AppContext._lambda$onCreate$0(thread, throwable);
    }
}
