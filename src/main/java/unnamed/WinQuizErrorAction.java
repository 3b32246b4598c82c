package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizMatchFragment;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class WinQuizErrorAction implements dgq {
  private static final WinQuizErrorAction INSTANCE = new WinQuizErrorAction();

  private WinQuizErrorAction() {
  }

  public static dgq getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object error) {
    // Anything that is not a Throwable fails the cast.
    WinQuizMatchFragment.onTickError((Throwable) error);
  }
}
