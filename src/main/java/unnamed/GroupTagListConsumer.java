/*
 * Rx callback that hands each emitted List, along with the GroupsTagFragment$3 object captured at
 * creation, to GroupsTagFragment$3's static group-tag method.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsTagFragment$3;

import java.util.List;
import rx.functions.Action1;

public final class GroupTagListConsumer implements Action1 {
  private final GroupsTagFragment$3 fragment;

  private GroupTagListConsumer(GroupsTagFragment$3 fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GroupsTagFragment$3 fragment) {
    return new GroupTagListConsumer(fragment);
  }

  @Override public void call(Object instance) {
    // The raw List cast does not check element types.
    GroupsTagFragment$3.onGroupTags(this.fragment, (List)instance);
  }
}
