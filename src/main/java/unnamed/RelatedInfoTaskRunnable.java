package unnamed;

import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity$4;

/**
 * Keeps the task object so the static refreshNotices can run later as a plain Runnable.
 */
public final class RelatedInfoTaskRunnable implements Runnable {
   private final RelatedInfoActivity$4 task;

   private RelatedInfoTaskRunnable(RelatedInfoActivity$4 task) {
      this.task = task;
   }

   public static Runnable create(RelatedInfoActivity$4 task) {
      return new RelatedInfoTaskRunnable(task);
   }

   @Override
   public void run() {
      RelatedInfoActivity$4.runRefresh(this.task);
   }
}
