/*
 * Shared stateless Func1 that casts each value to PBGroupMember and returns the result of
 * GroupMemberAllFragment.isValidMember for it; a value of another type throws ClassCastException.
 */
package unnamed;

import rx.functions.Func1;

public final class GroupMemberAllMemberMapper implements Func1 {
  private static final GroupMemberAllMemberMapper INSTANCE = new GroupMemberAllMemberMapper();

  private GroupMemberAllMemberMapper() {
  }

  @Override
  public java.lang.Object call(Object p0) {
    return com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.isValidMember((com.braviro.bobo.protocol.group.PBGroupMember) p0);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
