/*
 * Writes level-filtered messages to Android's log. Each method compares the configured minimum
 * level with its own level and returns 0 without output when the message is filtered. Otherwise it
 * turns the message into text, applies the format arguments, may append a stack trace, and hands
 * the result to printLine. At DEBUG or lower, the tag gains the caller's file, line and method,
 * and the message gains the thread name.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

class LoggerImpl implements LogDelegate {

    /**
     * Minimum level to print; it starts at VERBOSE, so every message prints until setLevel raises
     * it.
     */
    protected int level = Log.VERBOSE;
    /**
     * Shared by all instances. The constructor appends the upper-cased package name, so
     * com.example.app yields [HYLOG]COM.EXAMPLE.APP.
     */
    private static String tag = "[HYLOG]";

    public LoggerImpl(Application mainApp) {
        super();
        try {
            String namespace = mainApp.getPackageName();
            tag += namespace.toUpperCase();
            Log.d("LnImpl", "Configuring Logging, minimum log level is " + getLevelName(level));
        } catch (Throwable e) {
            Log.e("LnImpl", "Error configuring logger:" + e, e);
        }
    }

    @Override
    public int logVerbose(Object msg, Object... format) {
        // Log priorities rise from VERBOSE (2) to ASSERT (7). With the level set to WARN (5), this
        // returns 0 because 5 > 2.
        return getLevel() > Log.VERBOSE ? 0 : printLine(Log.VERBOSE, formatArgs(StringifyUtils.stringify(msg), format));
    }

    @Override
    public int logDebug(Object msg, Object... format) {
        return getLevel() > Log.DEBUG ? 0 : printLine(Log.DEBUG, formatArgs(StringifyUtils.stringify(msg), format));
    }

    @Override
    public int logDebug(Throwable e, Object msg, Object... format) {
        return getLevel() > Log.DEBUG ? 0 : printLine(Log.DEBUG, formatArgs(StringifyUtils.stringify(msg), format) + "\n" + Log.getStackTraceString(e));
    }

    @Override
    public int logInfo(Object msg, Object... format) {
        return getLevel() > Log.INFO ? 0 : printLine(Log.INFO, formatArgs(StringifyUtils.stringify(msg), format));
    }

    @Override
    public int logWarn(Throwable e, Object msg, Object... format) {
        return getLevel() > Log.WARN ? 0 : printLine(Log.WARN, formatArgs(StringifyUtils.stringify(msg), format) + "\n" + Log.getStackTraceString(e));
    }

    @Override
    public int logWarn(Object msg, Object... format) {
        return getLevel() > Log.WARN ? 0 : printLine(Log.WARN, formatArgs(StringifyUtils.stringify(msg), format));
    }

    @Override
    public int logErrorStack(Throwable e) {
        // Logs only the stack trace, with no message text.
        return getLevel() > Log.ERROR ? 0 : printLine(Log.ERROR, Log.getStackTraceString(e));
    }

    @Override
    public int logError(Throwable e, Object msg, Object... format) {
        return getLevel() > Log.ERROR ? 0 : printLine(Log.ERROR, formatArgs(StringifyUtils.stringify(msg), format) + "\n" + Log.getStackTraceString(e));
    }

    @Override
    public int logError(Object msg, Object... format) {
        return getLevel() > Log.ERROR ? 0 : printLine(Log.ERROR, formatArgs(StringifyUtils.stringify(msg), format));
    }

    /**
     * Maps an android.util.Log priority to its name for the startup message; any other value gives
     * UNKNOWN.
     */
    public String getLevelName(int level) {
        String display;
        switch (level) {
            case Log.VERBOSE:
                display = "VERBOSE";
                break;
            case Log.DEBUG:
                display = "DEBUG";
                break;
            case Log.INFO:
                display = "INFO";
                break;
            case Log.WARN:
                display = "WARN";
                break;
            case Log.ERROR:
                display = "ERROR";
                break;
            case Log.ASSERT:
                display = "ASSERT";
                break;
            default:
                display = "UNKNOWN";
                break;
        }
        return display;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    public int printLine(int level, String msg) {
        // Returns what Log.println returns, the number of bytes written.
        return Log.println(level, buildTag(), formatMessage(msg));
    }

    protected String formatMessage(String msg) {
        // At DEBUG on the main thread, hello becomes [main] hello.
        if (Log.DEBUG >= getLevel())
            msg = String.format("[%s] %s", Thread.currentThread().getName(), msg);
        return msg;
    }

    protected String buildTag() {
        String logTag = tag;
        // The stack walk happens only at DEBUG or lower, and any failure leaves the plain tag. The
        // result looks like [HYLOG]PKG/MainActivity.java:42#onCreate().
        if (Log.DEBUG >= getLevel()) {
            try {
                StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
                // skip the logging frames to reach the original caller
                StackTraceElement caller = stacks[6];
                logTag += "/" + caller.getFileName() + ":" + caller.getLineNumber() + "#" + caller.getMethodName() + "()";
            } catch (Throwable ignored) {
            }
        }
        return logTag;
    }

    protected String formatArgs(String format, Object... args) {
        // With no arguments the template is returned as is, so a message containing % is not
        // parsed as a format.
        if (args != null && args.length == 0)
            return format;
        return String.format(format, args);
    }
}
