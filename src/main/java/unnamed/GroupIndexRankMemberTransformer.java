/*
 * Shared Func1 that converts a PBGroupMember through GroupIndexRankFragment.mapRankMember; it
 * keeps no state of its own, so the single INSTANCE can be reused by any number of streams.
 */
package unnamed;

import rx.functions.Func1;

public final class GroupIndexRankMemberTransformer implements Func1 {
  private static final GroupIndexRankMemberTransformer INSTANCE = new GroupIndexRankMemberTransformer();

  private GroupIndexRankMemberTransformer() {
  }

  @Override
  public java.lang.Object call(Object p0) {
    return com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.mapRankMember((com.braviro.bobo.protocol.group.PBGroupMember) p0);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
