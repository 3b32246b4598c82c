/*
 * Rx callback that hands each emitted PBGroup, together with the activity captured at creation, to
 * GroupIndexActivity's static refresh method.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import rx.functions.Action1;

public final class GroupIndexGroupConsumer implements Action1 {
  private final GroupIndexActivity activity;

  private GroupIndexGroupConsumer(GroupIndexActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(GroupIndexActivity activity) {
    return new GroupIndexGroupConsumer(activity);
  }

  @Override public void call(Object instance) {
    // This callback keeps a strong reference to the activity for as long as anything holds the
    // callback.
    GroupIndexActivity.callRefreshGroup(this.activity, (PBGroup)instance);
  }
}
