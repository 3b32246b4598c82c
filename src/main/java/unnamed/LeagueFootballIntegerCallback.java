package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueFootballFragment;

/**
 * Forwards each callback value to the name-selected handler of the one fragment given at creation.
 */
public final class LeagueFootballIntegerCallback implements dgq {
   private final LeagueFootballFragment fragment;

   private LeagueFootballIntegerCallback(LeagueFootballFragment fragment) {
      this.fragment = fragment;
   }

   public static dgq create(LeagueFootballFragment fragment) {
      return new LeagueFootballIntegerCallback(fragment);
   }

   @Override
   public void call(Object value) {
      // The value must be an Integer or null, else ClassCastException.
      LeagueFootballFragment.dispatchOnNameSelected(this.fragment, (Integer) value);
   }
}
