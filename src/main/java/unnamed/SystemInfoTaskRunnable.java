/*
 * Runnable that, when run, hands the task object captured by create to the static refreshNotices
 * method of the same type.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity$4;

public final class SystemInfoTaskRunnable implements Runnable {
   private final SystemInfoActivity$4 task;

   private SystemInfoTaskRunnable(SystemInfoActivity$4 task) {
      this.task = task;
   }

   public static Runnable create(SystemInfoActivity$4 task) {
      return new SystemInfoTaskRunnable(task);
   }

   @Override
   public void run() {
      SystemInfoActivity$4.refreshNotices(this.task);
   }
}
