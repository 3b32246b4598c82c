/*
 * Stateless Rx error callback shared as a single instance; it casts each emitted error to
 * Throwable and hands it to the big/small filter fragment's static logging hook.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.live.activity.filter.BigSmallFilterFragment;

public final class BigSmallErrorAction implements Action1 {
  private static final BigSmallErrorAction INSTANCE = new BigSmallErrorAction();

  private BigSmallErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    BigSmallFilterFragment.logErrorFor((Throwable) error);
  }
}
