/*
 * RxJava error action with a single shared stateless instance; each call casts the received object
 * to Throwable and passes it to WinQuizMatchFragment.onTickError.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizMatchFragment;
import rx.functions.Action1;

public final class WinQuizErrorAction implements Action1 {
  private static final WinQuizErrorAction INSTANCE = new WinQuizErrorAction();

  private WinQuizErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    WinQuizMatchFragment.onTickError((Throwable) error);
  }
}
