/*
 * Runnable bound to one RepositoryActivity; its run calls the static dispatchShowKeyboard with
 * that activity, so the call can be deferred.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.repositories.RepositoryActivity;

public final class RepositoryKeyboardRunnable implements Runnable {
   private final RepositoryActivity activity;

   private RepositoryKeyboardRunnable(RepositoryActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(RepositoryActivity activity) {
      return new RepositoryKeyboardRunnable(activity);
   }

   @Override
   public void run() {
      RepositoryActivity.dispatchShowKeyboard(this.activity);
   }
}
