package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueBasketballFragment;

/**
 * Forwards each callback value to the filter-select handler of the one fragment given at creation.
 */
public final class LeagueBasketballIntegerCallback implements dgq {
   private final LeagueBasketballFragment fragment;

   private LeagueBasketballIntegerCallback(LeagueBasketballFragment fragment) {
      this.fragment = fragment;
   }

   public static dgq create(LeagueBasketballFragment fragment) {
      return new LeagueBasketballIntegerCallback(fragment);
   }

   @Override
   public void call(Object value) {
      // The value must be an Integer or null; any other type throws ClassCastException.
      LeagueBasketballFragment.forwardFilterSelect(this.fragment, (Integer) value);
   }
}
