package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueIntegralActivity;

/**
 * Forwards each callback value to the select-position handler of the activity given at creation.
 */
public final class LeagueIntegralIntegerCallback implements dgq {
   private final LeagueIntegralActivity activity;

   private LeagueIntegralIntegerCallback(LeagueIntegralActivity activity) {
      this.activity = activity;
   }

   public static dgq create(LeagueIntegralActivity activity) {
      return new LeagueIntegralIntegerCallback(activity);
   }

   @Override
   public void call(Object value) {
      // The value must be an Integer or null, else ClassCastException.
      LeagueIntegralActivity.dispatchSelectPosition(this.activity, (Integer) value);
   }
}
