/*
 * Package-private OnClickListener set on a rank row's layout by GroupMemberRankViewHolder; a click
 * calls the holder's onItemClick, which reports the rank layout and stored position to the
 * adapter's listener.
 */
package unnamed;

final class GroupMemberRankHolderClickListener implements android.view.View.OnClickListener {
  private final GroupMemberRankAdapter.GroupMemberRankViewHolder holder;

  private GroupMemberRankHolderClickListener(
      GroupMemberRankAdapter.GroupMemberRankViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(android.view.View p0) {
    holder.onItemClick(p0);
  }

  public static android.view.View.OnClickListener create(
      GroupMemberRankAdapter.GroupMemberRankViewHolder holder) {
    return new GroupMemberRankHolderClickListener(holder);
  }
}
