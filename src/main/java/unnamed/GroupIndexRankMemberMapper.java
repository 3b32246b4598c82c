/*
 * Stateless Func1 singleton that casts each value to PBGroupMember and returns
 * GroupIndexRankFragment.mapCachedMember of it, so a member stream can be mapped without creating
 * new function objects.
 */
package unnamed;

import rx.functions.Func1;

public final class GroupIndexRankMemberMapper implements Func1 {
  private static final GroupIndexRankMemberMapper INSTANCE = new GroupIndexRankMemberMapper();

  private GroupIndexRankMemberMapper() {
  }

  @Override
  public java.lang.Object call(Object p0) {
    return com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.mapCachedMember((com.braviro.bobo.protocol.group.PBGroupMember) p0);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
