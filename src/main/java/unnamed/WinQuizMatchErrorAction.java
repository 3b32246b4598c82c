package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizMatchFragment$2;

/**
 * Passes errors to the listener's showError. The value must be a Throwable.
 */
public final class WinQuizMatchErrorAction implements dgq {
  private final WinQuizMatchFragment$2 listener;

  private WinQuizMatchErrorAction(WinQuizMatchFragment$2 listener) {
    this.listener = listener;
  }

  public static dgq create(WinQuizMatchFragment$2 listener) {
    return new WinQuizMatchErrorAction(listener);
  }

  @Override
  public void call(Object error) {
    WinQuizMatchFragment$2.showError(this.listener, (Throwable) error);
  }
}
