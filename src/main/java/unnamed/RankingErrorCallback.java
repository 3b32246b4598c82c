/*
 * A single shared, stateless Rx callback that passes each received error to
 * RankingFragment.invokeLogError.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment;
import rx.functions.Action1;

public final class RankingErrorCallback implements Action1 {
  private static final RankingErrorCallback INSTANCE = new RankingErrorCallback();

  private RankingErrorCallback() {
  }

  @Override
  public void call(Object o) {
    // Any value that is not a Throwable throws ClassCastException.
    RankingFragment.invokeLogError((Throwable) o);
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
