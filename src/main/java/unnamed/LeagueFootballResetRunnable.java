/*
 * Stateless singleton Runnable whose run calls the static
 * LeagueFootballFragment.dispatchHideProgress; it captures nothing, so one instance serves every
 * caller.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueFootballFragment;

public final class LeagueFootballResetRunnable implements Runnable {
   private static final LeagueFootballResetRunnable INSTANCE = new LeagueFootballResetRunnable();

   private LeagueFootballResetRunnable() {
   }

   public static Runnable getInstance() {
      return INSTANCE;
   }

   @Override
   public void run() {
      LeagueFootballFragment.dispatchHideProgress();
   }
}
