/*
 * Runnable bound to one WinQuizRewardFragment; running it calls the static refreshRewards with
 * that fragment, and the fragment stays strongly referenced for as long as the runnable is held.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizRewardFragment;

public final class WinQuizRewardRefresher implements Runnable {
  private final WinQuizRewardFragment fragment;

  private WinQuizRewardRefresher(WinQuizRewardFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(WinQuizRewardFragment fragment) {
    return new WinQuizRewardRefresher(fragment);
  }

  @Override
  public void run() {
    WinQuizRewardFragment.refreshRewards(this.fragment);
  }
}
