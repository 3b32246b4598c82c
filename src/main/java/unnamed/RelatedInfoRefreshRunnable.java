/*
 * Runnable that calls RelatedInfoActivity.reloadNotices with the activity captured by create, for
 * code that needs that reload as a Runnable.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity;

public final class RelatedInfoRefreshRunnable implements Runnable {
   private final RelatedInfoActivity activity;

   private RelatedInfoRefreshRunnable(RelatedInfoActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(RelatedInfoActivity activity) {
      return new RelatedInfoRefreshRunnable(activity);
   }

   @Override
   public void run() {
      RelatedInfoActivity.reloadNotices(this.activity);
   }
}
