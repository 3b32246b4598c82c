package unnamed;

import com.braviro.bobo.modules.live.activity.repositories.RepositoryActivity;

/**
 * Runs the show-keyboard handler of the activity given at creation each time it executes.
 */
public final class RepositoryRetryRunnable implements Runnable {
   private final RepositoryActivity activity;

   private RepositoryRetryRunnable(RepositoryActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(RepositoryActivity activity) {
      return new RepositoryRetryRunnable(activity);
   }

   @Override
   public void run() {
      RepositoryActivity.dispatchShowKeyboard(this.activity);
   }
}
