package unnamed;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment$3;

/**
 * Runnable bound to one RankingFragment$3 instance; running it triggers that instance's first-page
 * load.
 */
public final class RankingFragment3Runnable implements Runnable {
  private final RankingFragment$3 fragment;

  private RankingFragment3Runnable(RankingFragment$3 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    RankingFragment$3.invokeLoadFirstPage(fragment);
  }

  public static Runnable create(RankingFragment$3 fragment) {
    return new RankingFragment3Runnable(fragment);
  }
}
