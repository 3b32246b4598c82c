package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsTagFragment$3;

import java.util.List;

public final class GroupTagListConsumer implements dgq {
  private final GroupsTagFragment$3 fragment;

  private GroupTagListConsumer(GroupsTagFragment$3 fragment) {
    this.fragment = fragment;
  }

  public static dgq create(GroupsTagFragment$3 fragment) {
    return new GroupTagListConsumer(fragment);
  }

  /**
   * The raw List cast checks only that the value is a List, not its element type.
   */
  @Override public void call(Object instance) {
    GroupsTagFragment$3.onGroupTags(this.fragment, (List)instance);
  }
}
