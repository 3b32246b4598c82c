/*
 * Runnable that calls SystemInfoActivity.reloadNotices with the activity captured by create, so
 * that reload can be posted wherever a Runnable is expected.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity;

public final class SystemInfoRefreshRunnable implements Runnable {
   private final SystemInfoActivity activity;

   private SystemInfoRefreshRunnable(SystemInfoActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(SystemInfoActivity activity) {
      return new SystemInfoRefreshRunnable(activity);
   }

   @Override
   public void run() {
      SystemInfoActivity.reloadNotices(this.activity);
   }
}
