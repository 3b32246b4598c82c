/*
 * Implements OnMemberClickListener by sending the clicked view and its PBGroupMember on to
 * GroupMemberAllFragment.onMemberClick, together with the fragment captured at create; it adds no
 * checks of its own, so null arguments pass straight through.
 */
package unnamed;

public final class GroupMemberAllItemClickListener implements OnMemberClickListener {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment;

  private GroupMemberAllItemClickListener(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMemberClick(android.view.View p0, com.braviro.bobo.protocol.group.PBGroupMember p1) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.onMemberClick(fragment, p0, p1);
  }

  public static OnMemberClickListener create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    return new GroupMemberAllItemClickListener(fragment);
  }
}
