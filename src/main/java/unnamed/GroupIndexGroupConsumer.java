package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import com.braviro.bobo.protocol.group.PBGroup;

public final class GroupIndexGroupConsumer implements dgq {
  private final GroupIndexActivity activity;

  private GroupIndexGroupConsumer(GroupIndexActivity activity) {
    this.activity = activity;
  }

  public static dgq create(GroupIndexActivity activity) {
    return new GroupIndexGroupConsumer(activity);
  }

  /**
   * Hands each emitted PBGroup to the activity's group refresh; any other value fails the cast
   * with ClassCastException.
   */
  @Override public void call(Object instance) {
    GroupIndexActivity.callRefreshGroup(this.activity, (PBGroup)instance);
  }
}
