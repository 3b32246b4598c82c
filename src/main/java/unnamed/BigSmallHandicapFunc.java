/*
 * Rx mapping function that turns each emitted PBHandicap into the item built by the fragment's
 * static factory, passing along the fragment and the flag fixed at creation.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.filter.BigSmallFilterFragment;
import com.braviro.bobo.protocol.match.PBHandicap;
import rx.functions.Func1;

public final class BigSmallHandicapFunc implements Func1 {
  private final BigSmallFilterFragment fragment;

  /**
   * Fixed per instance, so every item mapped by one function gets the same flag.
   */
  private final boolean enabled;

  private BigSmallHandicapFunc(BigSmallFilterFragment fragment, boolean enabled) {
    this.fragment = fragment;
    this.enabled = enabled;
  }

  public static Func1 create(BigSmallFilterFragment fragment, boolean enabled) {
    return new BigSmallHandicapFunc(fragment, enabled);
  }

  @Override
  public Object call(Object item) {
    return BigSmallFilterFragment.createHandicapItemFor(fragment, enabled, (PBHandicap) item);
  }
}
