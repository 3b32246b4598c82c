/*
 * Runnable that passes the NoticeRefreshHandler given to create into the static
 * NoticeRefreshHandler.runRefresh when run, so that refresh can go wherever a Runnable is
 * accepted.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity.NoticeRefreshHandler;

public final class RelatedInfoTaskRunnable implements Runnable {
   private final NoticeRefreshHandler task;

   private RelatedInfoTaskRunnable(NoticeRefreshHandler task) {
      this.task = task;
   }

   public static Runnable create(NoticeRefreshHandler task) {
      return new RelatedInfoTaskRunnable(task);
   }

   @Override
   public void run() {
      NoticeRefreshHandler.runRefresh(this.task);
   }
}
