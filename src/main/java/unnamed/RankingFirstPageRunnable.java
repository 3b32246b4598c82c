/*
 * Runnable that, when run, calls RankingFragment$3.invokeLoadFirstPage on the captured
 * RankingFragment$3, so the first-page load waits until something runs it.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment$3;

public final class RankingFirstPageRunnable implements Runnable {
  private final RankingFragment$3 fragment;

  private RankingFirstPageRunnable(RankingFragment$3 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    RankingFragment$3.invokeLoadFirstPage(fragment);
  }

  public static Runnable create(RankingFragment$3 fragment) {
    return new RankingFirstPageRunnable(fragment);
  }
}
