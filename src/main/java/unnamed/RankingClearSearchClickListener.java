/*
 * Click listener that passes the captured fragment and the clicked view to
 * RankingFragment.invokeClearSearch whenever the view is tapped.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment;

public final class RankingClearSearchClickListener implements View.OnClickListener {
  private final RankingFragment fragment;

  private RankingClearSearchClickListener(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    RankingFragment.invokeClearSearch(fragment, view);
  }

  public static View.OnClickListener create(RankingFragment fragment) {
    return new RankingClearSearchClickListener(fragment);
  }
}
