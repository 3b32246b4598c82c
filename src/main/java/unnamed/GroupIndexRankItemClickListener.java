/*
 * Implements OnItemClickListener by forwarding the clicked view and its int position to
 * GroupIndexRankFragment.itemClick with the captured fragment; GroupMemberRankAdapter, for one,
 * passes the rank layout view and the row position.
 */
package unnamed;

public final class GroupIndexRankItemClickListener implements OnItemClickListener {
  private final com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment;

  private GroupIndexRankItemClickListener(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(android.view.View p0, int p1) {
    com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.itemClick(fragment, p0, p1);
  }

  public static OnItemClickListener create(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    return new GroupIndexRankItemClickListener(fragment);
  }
}
