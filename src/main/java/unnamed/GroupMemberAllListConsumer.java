/*
 * Action1 that hands each emitted List to GroupMemberAllFragment.appendMembers along with the
 * fragment, a member list and a pull-up flag captured at create, so each result is handled with
 * the values from when the consumer was built, not those current at delivery.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupMemberAllListConsumer implements Action1 {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment;

  /**
   * Held by reference, so appendMembers receives the same list object the caller passed to create.
   */
  private final java.util.List searchMembers;

  private final boolean canPullUp;

  private GroupMemberAllListConsumer(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment, java.util.List searchMembers, boolean canPullUp) {
    this.fragment = fragment;
    this.searchMembers = searchMembers;
    this.canPullUp = canPullUp;
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.appendMembers(fragment, searchMembers, canPullUp, (java.util.List) p0);
  }

  public static Action1 create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment, java.util.List searchMembers,
      boolean canPullUp) {
    return new GroupMemberAllListConsumer(fragment, searchMembers, canPullUp);
  }
}
