/*
 * Runnable bound to one LeagueIntegralActivity; its run calls the static dispatchSetupPager with
 * that activity, so the call can be deferred or handed to another thread.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueIntegralActivity;

public final class LeagueIntegralRunnable implements Runnable {
   private final LeagueIntegralActivity activity;

   private LeagueIntegralRunnable(LeagueIntegralActivity activity) {
      this.activity = activity;
   }

   public static Runnable create(LeagueIntegralActivity activity) {
      return new LeagueIntegralRunnable(activity);
   }

   @Override
   public void run() {
      LeagueIntegralActivity.dispatchSetupPager(this.activity);
   }
}
