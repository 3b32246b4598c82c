/*
 * Action1 adapter that forwards each emitted value to the static
 * LeagueFootballFragment.dispatchOnNameSelected for the captured fragment. The value is cast to
 * Integer, so a value of another type throws ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueFootballFragment;
import rx.functions.Action1;

public final class LeagueFootballIntegerCallback implements Action1 {
   private final LeagueFootballFragment fragment;

   private LeagueFootballIntegerCallback(LeagueFootballFragment fragment) {
      this.fragment = fragment;
   }

   public static Action1 create(LeagueFootballFragment fragment) {
      return new LeagueFootballIntegerCallback(fragment);
   }

   @Override
   public void call(Object value) {
      LeagueFootballFragment.dispatchOnNameSelected(this.fragment, (Integer) value);
   }
}
