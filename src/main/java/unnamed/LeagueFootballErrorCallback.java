/*
 * Shared stateless singleton that passes each received string unchanged to the static
 * LeagueFootballFragment$3.dispatchHideLoading; getInstance always returns the same object.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueFootballFragment$3;

public final class LeagueFootballErrorCallback implements StringConsumer {
   private static final LeagueFootballErrorCallback INSTANCE = new LeagueFootballErrorCallback();

   private LeagueFootballErrorCallback() {
   }

   public static StringConsumer getInstance() {
      return INSTANCE;
   }

   @Override
   public void onCallback(String data) {
      LeagueFootballFragment$3.dispatchHideLoading(data);
   }
}
