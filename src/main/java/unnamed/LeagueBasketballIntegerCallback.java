/*
 * Adapts an RxJava Action1 into a call to the static LeagueBasketballFragment.forwardFilterSelect,
 * passing the captured fragment and the emitted value cast to Integer. Any other value type throws
 * ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueBasketballFragment;
import rx.functions.Action1;

public final class LeagueBasketballIntegerCallback implements Action1 {
   private final LeagueBasketballFragment fragment;

   private LeagueBasketballIntegerCallback(LeagueBasketballFragment fragment) {
      this.fragment = fragment;
   }

   public static Action1 create(LeagueBasketballFragment fragment) {
      return new LeagueBasketballIntegerCallback(fragment);
   }

   @Override
   public void call(Object value) {
      LeagueBasketballFragment.forwardFilterSelect(this.fragment, (Integer) value);
   }
}
