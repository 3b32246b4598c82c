/*
 * Turns each emitted value into a call to the static LeagueBasketballFragment.forwardStageSelect
 * for the fragment captured in create. The value is cast to Integer, so a value of another type
 * throws ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueBasketballFragment;
import rx.functions.Action1;

public final class LeagueBasketballStageSelectCallback implements Action1 {
   private final LeagueBasketballFragment fragment;

   private LeagueBasketballStageSelectCallback(LeagueBasketballFragment fragment) {
      this.fragment = fragment;
   }

   public static Action1 create(LeagueBasketballFragment fragment) {
      return new LeagueBasketballStageSelectCallback(fragment);
   }

   @Override
   public void call(Object value) {
      LeagueBasketballFragment.forwardStageSelect(this.fragment, (Integer) value);
   }
}
