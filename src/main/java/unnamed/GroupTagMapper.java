package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsTagFragment$3;
import com.braviro.bobo.protocol.group.PBGroup;

public final class GroupTagMapper implements dgv {
  private static final GroupTagMapper instance = new GroupTagMapper();

  private GroupTagMapper() {
  }

  public static dgv instance() {
    return instance;
  }

  /**
   * Shared stateless instance; each PBGroup becomes a group tag, and other input throws
   * ClassCastException.
   */
  @Override public Object call(Object instance) {
    return GroupsTagFragment$3.toGroupTag((PBGroup)instance);
  }
}
