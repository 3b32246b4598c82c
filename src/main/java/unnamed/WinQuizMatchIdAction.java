/*
 * RxJava action bound to one WinQuizMatchFragment; each emitted value is cast to Long and passed
 * with the fragment to the static onRefreshTick, so a non-Long emission throws ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizMatchFragment;
import rx.functions.Action1;

public final class WinQuizMatchIdAction implements Action1 {
  private final WinQuizMatchFragment fragment;

  private WinQuizMatchIdAction(WinQuizMatchFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(WinQuizMatchFragment fragment) {
    return new WinQuizMatchIdAction(fragment);
  }

  @Override
  public void call(Object value) {
    WinQuizMatchFragment.onRefreshTick(this.fragment, (Long) value);
  }
}
