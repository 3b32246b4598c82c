/*
 * Handles an uncaught throwable by logging and reporting it. It then either restarts the app at
 * the home screen or, after repeated crashes, wipes local data and exits. A crash counter and a
 * first-crash time persist in CacheDirProvider so the count survives the process being killed.
 * Both restartActivity and exitApp end the process.
 */
package unnamed;

import android.content.Intent;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.main.ui.HomeActivity;
import com.braviro.bobo.protocol.user.PBWinUser;

public class CrashHandler {
    private final AppContext appContext;
    private final Throwable throwable;

    public CrashHandler(AppContext appContext, Throwable throwable) {
        this.appContext = appContext;
        this.throwable = throwable;
    }

    public void handleCrash() {
        Logger.logError(throwable, "uncaughtException:" + throwable);
        Analytics.reportError(AppContext.me(), throwable);
        final long nowTime = System.currentTimeMillis();
        // Crash window: the first crash stamps the time, later crashes within five minutes (300000
        // ms) keep counting, and older ones restart the window at count 0 before the increment
        // below.
        int lastCrashCount = CacheDirProvider.getInt("key_app_crash_count", 0);
        Logger.logDebug("last crash count:%s", lastCrashCount);
        if (lastCrashCount == 0) {
            CacheDirProvider.putLong("crash_first_time", nowTime);
        } else {
            long firstTime = CacheDirProvider.getLong("crash_first_time", 0L);
            if (Math.abs(nowTime - firstTime) > (1000 * 60 * 5)) {
                CacheDirProvider.putLong("crash_first_time", nowTime);
                lastCrashCount = 0;
            } else {
                // The third crash inside the window (stored count 2 plus this one) clears data and
                // exits without relaunching and without storing the counter here.
                if (lastCrashCount + 1 >= 3L) {
                    clearUserData();
                    exitApp();
                    return;
                }
            }
        }
        lastCrashCount = lastCrashCount + 1;
        CacheDirProvider.putInt("key_app_crash_count", lastCrashCount);
        appContext.recycle();
        restartActivity(HomeActivity.class);
    }

    private void exitApp() {
        // 退出程序
        ActivityStack.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * NoSuchMethodError, NoClassDefFoundError, IllegalStateException, StackOverflowError and
     * OutOfMemoryError end the process without relaunch. Any other throwable starts the given
     * activity in a new task and then kills the process.
     */
    private void restartActivity(final Class<?> activity) {
        if (throwable instanceof NoSuchMethodError) {
            exitApp();
        } else if (throwable instanceof NoClassDefFoundError) {
            exitApp();
        } else if (throwable instanceof IllegalStateException) {
            exitApp();
        } else if (throwable instanceof StackOverflowError) {
            exitApp();
        } else if (throwable instanceof OutOfMemoryError) {
            exitApp();
        } else {
            ActivityStack.finishAll();
            Intent restartIntent = new Intent(AppContext.me(), activity);
            //重新创建一个任务栈
            restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.me().startActivity(restartIntent);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void clearUserData() {
        // The current user is read before the databases and caches are destroyed and stored again
        // afterwards, so the login survives the wipe.
        PBWinUser pbWinUser = AppContext.component().userSession().getCurrentUserProto();
        UserDb.getInstance().destroy();
        BasicDb.getInstance().destroy();
        UserCache.getInstance().clear();
        CacheDirProvider.clear();
        AppContext.component().userSession().storeUser(pbWinUser);
    }
}
