/*
 * Shared, stateless Rx mapping function that converts each PBGroup through GroupsTagFragment$3's
 * static toGroupTag method.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsTagFragment$3;
import com.braviro.bobo.protocol.group.PBGroup;
import rx.functions.Func1;

public final class GroupTagMapper implements Func1 {
  private static final GroupTagMapper instance = new GroupTagMapper();

  private GroupTagMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override public Object call(Object instance) {
    // Whatever toGroupTag returns becomes the mapped value downstream.
    return GroupsTagFragment$3.toGroupTag((PBGroup)instance);
  }
}
