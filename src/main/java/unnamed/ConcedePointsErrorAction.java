/*
 * Stateless Rx error callback shared as a single instance; it casts each emitted error to
 * Throwable and passes it to the concede-points fragment's static logging hook.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.live.activity.filter.ConcedePointsFilterFragment;

public final class ConcedePointsErrorAction implements Action1 {
  private static final ConcedePointsErrorAction INSTANCE = new ConcedePointsErrorAction();

  private ConcedePointsErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    ConcedePointsFilterFragment.logErrorFor((Throwable) error);
  }
}
