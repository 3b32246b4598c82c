/*
 * Contract for level-filtered logging behind Logger's static calls: messages are format templates
 * with optional arguments, some variants append a Throwable's stack, and the minimum level can be
 * read and changed.
 */
package unnamed;

interface LogDelegate {
    int logVerbose(Object msg, Object... format);

    int logDebug(Object msg, Object... format);

    int logDebug(Throwable e, Object msg, Object... format);

    int logInfo(Object msg, Object... format);

    int logWarn(Object msg, Object... format);

    int logWarn(Throwable e, Object msg, Object... format);

    int logErrorStack(Throwable e);

    int logError(Object msg, Object... format);

    int logError(Throwable e, Object msg, Object... format);

    int getLevel();

    void setLevel(int level);
}
