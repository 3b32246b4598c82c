/*
 * Runnable bound to one all-quizzes activity; running it calls the activity class's static
 * dispatcher that resets it to its first tab.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizAllActivity;

public final class WinQuizAllRefreshRunnable implements Runnable {
  private final WinQuizAllActivity activity;

  private WinQuizAllRefreshRunnable(WinQuizAllActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(WinQuizAllActivity activity) {
    return new WinQuizAllRefreshRunnable(activity);
  }

  @Override
  public void run() {
    WinQuizAllActivity.dispatchResetToFirstTab(activity);
  }
}
