/*
 * Holds a wake lock while an activity is resumed, unless LocalConfigStore reports auto lock screen
 * enabled. Resume creates and acquires the lock, and pause releases it and drops the reference.
 */
package unnamed;

import android.app.Activity;
import android.os.PowerManager;

import com.braviro.bobo.AppContext;

public class WakeLockOnResume extends ActivityLifecycleListener {

    private PowerManager.WakeLock wakeLock;

    @Override
    public void onActivityResumed(Activity activity) {
        acquireWakeLock(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        releaseWakeLock(activity);
    }

    //获取电源锁
    private void acquireWakeLock(Activity activity) {

        boolean autoLockScreen = AppContext.component().localConfigStore().isAutoLockScreen();
        Logger.logDebug("call resumeWakeLock():%s, isAutoLockScreen:%s",
                activity.getClass().getSimpleName(), autoLockScreen);

        // The null check prevents a second lock if resume repeats before pause. autoLockScreen is
        // always false inside this branch, so the helper always receives false.
        if (wakeLock == null && !autoLockScreen) {

            wakeLock = DeviceUtils.newWakeLock(activity);
            if (wakeLock != null) {
                // Not reference-counted, so the single release on pause undoes however many
                // acquires were made.
                wakeLock.setReferenceCounted(false);
            }

            DeviceUtils.acquireWakeLock(autoLockScreen, wakeLock);
        }
    }

    private void releaseWakeLock(Activity activity) {

        Logger.logDebug("call pauseWakeLock():%s", activity.getClass().getSimpleName());

        //释放电源锁，让电池拥有正常管理电源的行为。
        DeviceUtils.releaseWakeLock(wakeLock);
        wakeLock = null;
    }

    /**
     * Re-reads the auto-lock setting, so a changed preference takes effect without leaving the
     * activity.
     */
    public void restartWakeLock(Activity activity) {
        releaseWakeLock(activity);
        acquireWakeLock(activity);
    }
}
