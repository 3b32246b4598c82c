/*
 * Gives RxThreadUtils its result by calling RankingFragment.invokeLoadCachedList for the captured
 * fragment each time get runs.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment;

public final class RankingDataSupplier implements RxThreadUtils.ResultSupplier {
  private final RankingFragment fragment;

  private RankingDataSupplier(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Object get() {
    return RankingFragment.invokeLoadCachedList(fragment);
  }

  public static RxThreadUtils.ResultSupplier create(RankingFragment fragment) {
    return new RankingDataSupplier(fragment);
  }
}
