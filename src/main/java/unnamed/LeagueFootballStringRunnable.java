/*
 * Captures an owner and a string when created, so that a later run() passes both unchanged to the
 * static LeagueFootballFragment$3.dispatchCallJsData.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueFootballFragment$3;

public final class LeagueFootballStringRunnable implements Runnable {
   private final LeagueFootballFragment$3 owner;
   private final String data;

   private LeagueFootballStringRunnable(LeagueFootballFragment$3 owner, String data) {
      this.owner = owner;
      this.data = data;
   }

   public static Runnable create(LeagueFootballFragment$3 owner, String data) {
      return new LeagueFootballStringRunnable(owner, data);
   }

   @Override
   public void run() {
      LeagueFootballFragment$3.dispatchCallJsData(this.owner, this.data);
   }
}
