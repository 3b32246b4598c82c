/*
 * Runnable that calls RankingFragment.invokeHideSoftInput for the captured fragment when run, and
 * does no loading of its own.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment;

public final class RankingRefreshRunnable implements Runnable {
  private final RankingFragment fragment;

  private RankingRefreshRunnable(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    RankingFragment.invokeHideSoftInput(fragment);
  }

  public static Runnable create(RankingFragment fragment) {
    return new RankingRefreshRunnable(fragment);
  }
}
