/*
 * Runnable that calls the static RepositoryActivity.dispatchLoadTabs for the activity captured in
 * create, each time it is run.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.repositories.RepositoryActivity;

public final class RepositoryLoadRunnable implements Runnable {
   private final RepositoryActivity activity;

   private RepositoryLoadRunnable(RepositoryActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(RepositoryActivity activity) {
      return new RepositoryLoadRunnable(activity);
   }

   @Override
   public void run() {
      RepositoryActivity.dispatchLoadTabs(this.activity);
   }
}
