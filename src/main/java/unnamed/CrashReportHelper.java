/*
 * Starts Bugly crash reporting only for non-debug runs in the app's main process, and sends caught
 * exceptions to CrashReport.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

public class CrashReportHelper {

    public static void initCrashReport(Context context, boolean debug, String qqBugReportAppId, boolean enableQQBugReport) {
        if (debug) {
            return;
        }
        if (!isMainProcess(context)) {
            return;
        }

        // Chooses full Bugly.init or crash-report-only init; debug is always false by here, since
        // debug runs returned above.
        if (enableQQBugReport) {
            Bugly.init(context, qqBugReportAppId, debug);
            return;
        }

        CrashReport.initCrashReport(context, qqBugReportAppId, debug);
    }

    public static void postCatchedException(Throwable crash) {
        CrashReport.postCatchedException(crash);
    }

    /**
     * The main process is the entry whose pid is this process and whose processName equals the
     * package name, so a process named "<package>:push" fails the test.
     */
    private static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
