/*
 * Forwards clicks to the static handleClick of GroupMemberUnvalidateFragment$4.ViewHolder, passing
 * the holder captured at create and the clicked view, so the holder decides what a click does; no
 * state besides the holder is kept.
 */
package unnamed;

public final class GroupMemberUnvalidateClickListener implements android.view.View.OnClickListener {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberUnvalidateFragment$4.ViewHolder holder;

  private GroupMemberUnvalidateClickListener(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberUnvalidateFragment$4.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(android.view.View p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberUnvalidateFragment$4.ViewHolder.handleClick(holder, p0);
  }

  public static android.view.View.OnClickListener create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberUnvalidateFragment$4.ViewHolder holder) {
    return new GroupMemberUnvalidateClickListener(holder);
  }
}
