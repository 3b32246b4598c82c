/*
 * Stateless Func1 singleton mapping a PBGroupMemberList to whatever
 * GroupIndexRankFragment.mapMemberList returns, for use in an Rx map step; input of another type
 * makes the cast throw.
 */
package unnamed;

import rx.functions.Func1;

public final class GroupIndexRankListMapper implements Func1 {
  private static final GroupIndexRankListMapper INSTANCE = new GroupIndexRankListMapper();

  private GroupIndexRankListMapper() {
  }

  @Override
  public java.lang.Object call(Object p0) {
    return com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.mapMemberList((com.braviro.bobo.protocol.group.PBGroupMemberList) p0);
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }
}
