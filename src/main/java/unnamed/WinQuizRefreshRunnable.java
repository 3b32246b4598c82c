/*
 * Runnable bound to one quiz activity; running it calls the activity class's static dispatcher
 * that reloads its pages.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizActivity;

public final class WinQuizRefreshRunnable implements Runnable {
  private final WinQuizActivity activity;

  private WinQuizRefreshRunnable(WinQuizActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(WinQuizActivity activity) {
    return new WinQuizRefreshRunnable(activity);
  }

  @Override
  public void run() {
    WinQuizActivity.triggerReloadPages(activity);
  }
}
