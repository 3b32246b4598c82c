/*
 * RxJava error action bound to one WinQuizMatchFragment$2 instance; each call casts the error to
 * Throwable and passes it, with that instance, to the static showError. Instances come only from
 * create.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizMatchFragment$2;
import rx.functions.Action1;

public final class WinQuizMatchErrorAction implements Action1 {
  private final WinQuizMatchFragment$2 listener;

  private WinQuizMatchErrorAction(WinQuizMatchFragment$2 listener) {
    this.listener = listener;
  }

  public static Action1 create(WinQuizMatchFragment$2 listener) {
    return new WinQuizMatchErrorAction(listener);
  }

  @Override
  public void call(Object error) {
    WinQuizMatchFragment$2.showError(this.listener, (Throwable) error);
  }
}
