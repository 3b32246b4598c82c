/*
 * Shared stateless singleton that hands every string it receives to the static
 * LeagueFootballFragment$3.dispatchNoOp; getInstance always returns the same object.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueFootballFragment$3;

public final class LeagueFootballLogCallback implements StringConsumer {
   private static final LeagueFootballLogCallback INSTANCE = new LeagueFootballLogCallback();

   private LeagueFootballLogCallback() {
   }

   public static StringConsumer getInstance() {
      return INSTANCE;
   }

   @Override
   public void onCallback(String data) {
      LeagueFootballFragment$3.dispatchNoOp(data);
   }
}
