/*
 * Func1 bound to a member list: each PBGroupMember is mapped by
 * GroupMemberAllFragment.mapSearchMember together with that list, which is held by reference, so
 * later changes to it are seen.
 */
package unnamed;

import rx.functions.Func1;

public final class GroupMemberAllFilterMapper implements Func1 {
  private final java.util.List searchMembers;

  private GroupMemberAllFilterMapper(java.util.List searchMembers) {
    this.searchMembers = searchMembers;
  }

  @Override
  public java.lang.Object call(Object p0) {
    return com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.mapSearchMember(searchMembers, (com.braviro.bobo.protocol.group.PBGroupMember) p0);
  }

  public static Func1 create(java.util.List searchMembers) {
    return new GroupMemberAllFilterMapper(searchMembers);
  }
}
