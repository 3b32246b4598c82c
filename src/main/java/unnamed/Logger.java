/*
 * Static front for logging that forwards every call to one lazily created LoggerImpl held in a
 * shared field. init should run first with the Application, because the delegate is built on first
 * use from the application stored at that moment and is never rebuilt. A log call before init
 * builds it with a null application, so its tag gets no package suffix.
 */
package unnamed;

import android.app.Application;

public final class Logger {

    private static Application application;
    protected static LogDelegate delegate;

    public static void init(Application app) {
        application = app;
        getDelegate();
    }

    protected static LogDelegate getDelegate() {
        // Later calls reuse the existing delegate, so a second init only replaces the stored
        // application.
        if (delegate != null) return delegate;
        delegate = new LoggerImpl(application);
        return delegate;
    }

    public static int logVerbose(Object msg, Object... format) {
        return getDelegate().logVerbose(msg, format);
    }

    public static int logDebug(Object msg, Object... format) {
        return getDelegate().logDebug(msg, format);
    }

    public static int logDebug(Throwable e, Object msg, Object... format) {
        return getDelegate().logDebug(e, msg, format);
    }

    public static int logInfo(Object msg, Object... format) {
        return getDelegate().logInfo(msg, format);
    }

    public static int logWarn(Object msg, Object... format) {
        return getDelegate().logWarn(msg, format);
    }

    public static int logWarn(Throwable e, Object msg, Object... format) {
        return getDelegate().logWarn(e, msg, format);
    }

    public static int logErrorStack(Throwable e) {
        return getDelegate().logErrorStack(e);
    }

    public static int logError(Object msg, Object... format) {
        return getDelegate().logError(msg, format);
    }

    public static int logError(Throwable e, Object msg, Object... format) {
        return getDelegate().logError(e, msg, format);
    }

    public static int getLevel() {
        return getDelegate().getLevel();
    }

    public static void setLevel(int level) {
        getDelegate().setLevel(level);
    }
}
