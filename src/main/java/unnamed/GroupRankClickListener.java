/*
 * Click listener that each GroupRankViewHolder installs on its own row; it keeps that holder and
 * forwards every click to the holder's openGroup, which opens the group bound there.
 */
package unnamed;

import android.view.View;

final class GroupRankClickListener
  implements View.OnClickListener
{
  private final GroupRankAdapter.GroupRankViewHolder holder;

  private GroupRankClickListener(GroupRankAdapter.GroupRankViewHolder paramGroupRankViewHolder)
  {
    this.holder = paramGroupRankViewHolder;
  }

  public static View.OnClickListener create(GroupRankAdapter.GroupRankViewHolder paramGroupRankViewHolder)
  {
    return new GroupRankClickListener(paramGroupRankViewHolder);
  }

  @Override
  public void onClick(View paramView)
  {
    this.holder.openGroup(paramView);
  }
}
