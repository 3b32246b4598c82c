/*
 * Rx callback that passes each emitted String to GroupIndexActivity's static string handler for
 * the captured activity.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import rx.functions.Action1;

public final class GroupIndexStringConsumer implements Action1 {
  private final GroupIndexActivity activity;

  private GroupIndexStringConsumer(GroupIndexActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(GroupIndexActivity activity) {
    return new GroupIndexStringConsumer(activity);
  }

  @Override public void call(Object instance) {
    // Any value that is not a String makes the cast throw ClassCastException.
    GroupIndexActivity.callOnString(this.activity, (String)instance);
  }
}
