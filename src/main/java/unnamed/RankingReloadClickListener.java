/*
 * Click listener that passes the captured fragment and the tapped view to
 * RankingFragment.invokeReloadList each time the view is clicked.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment;

public final class RankingReloadClickListener implements View.OnClickListener {
  private final RankingFragment fragment;

  private RankingReloadClickListener(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    RankingFragment.invokeReloadList(fragment, view);
  }

  public static View.OnClickListener create(RankingFragment fragment) {
    return new RankingReloadClickListener(fragment);
  }
}
