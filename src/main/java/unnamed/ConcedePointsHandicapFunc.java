/*
 * Rx mapping function that turns each emitted PBHandicap into the item built by the concede-points
 * fragment's static factory, passing along the fragment and the flag fixed at creation.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.ConcedePointsFilterFragment;
import com.braviro.bobo.protocol.match.PBHandicap;
import rx.functions.Func1;

public final class ConcedePointsHandicapFunc implements Func1 {
  private final ConcedePointsFilterFragment fragment;

  /**
   * Fixed per instance, so every handicap mapped by one function receives the same flag value.
   */
  private final boolean enabled;

  private ConcedePointsHandicapFunc(ConcedePointsFilterFragment fragment, boolean enabled) {
    this.fragment = fragment;
    this.enabled = enabled;
  }

  public static Func1 create(ConcedePointsFilterFragment fragment, boolean enabled) {
    return new ConcedePointsHandicapFunc(fragment, enabled);
  }

  @Override
  public Object call(Object item) {
    return ConcedePointsFilterFragment.createHandicapItemFor(fragment, enabled, (PBHandicap) item);
  }
}
