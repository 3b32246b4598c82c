/*
 * Action1 adapter that forwards each emitted value, cast to Integer, to the static
 * LeagueIntegralActivity.dispatchSelectPosition for the captured activity. A value of another type
 * throws ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.integral.LeagueIntegralActivity;
import rx.functions.Action1;

public final class LeagueIntegralIntegerCallback implements Action1 {
   private final LeagueIntegralActivity activity;

   private LeagueIntegralIntegerCallback(LeagueIntegralActivity activity) {
      this.activity = activity;
   }

   public static Action1 create(LeagueIntegralActivity activity) {
      return new LeagueIntegralIntegerCallback(activity);
   }

   @Override
   public void call(Object value) {
      LeagueIntegralActivity.dispatchSelectPosition(this.activity, (Integer) value);
   }
}
