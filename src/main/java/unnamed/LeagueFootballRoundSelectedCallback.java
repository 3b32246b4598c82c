/*
 * Forwards each emitted value, cast to Integer, to the static
 * LeagueFootballFragment.dispatchOnRoundSelected together with the fragment captured in create. A
 * non-Integer value throws ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueFootballFragment;
import rx.functions.Action1;

public final class LeagueFootballRoundSelectedCallback implements Action1 {
   private final LeagueFootballFragment fragment;

   private LeagueFootballRoundSelectedCallback(LeagueFootballFragment fragment) {
      this.fragment = fragment;
   }

   public static Action1 create(LeagueFootballFragment fragment) {
      return new LeagueFootballRoundSelectedCallback(fragment);
   }

   @Override
   public void call(Object value) {
      LeagueFootballFragment.dispatchOnRoundSelected(this.fragment, (Integer) value);
   }
}
