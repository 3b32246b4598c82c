/*
 * Rx callback that forwards each emitted group to GroupIndexActivity's static forwarding method,
 * along with the captured activity and a second callback, both fixed at creation.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import rx.functions.Action1;

public final class GroupIndexForwardingConsumer implements Action1 {
  private final GroupIndexActivity activity;

  private final Action1 consumer;

  private GroupIndexForwardingConsumer(GroupIndexActivity activity, Action1 tWire) {
    this.activity = activity;
    this.consumer = tWire;
  }

  public static Action1 create(GroupIndexActivity activity, Action1 tWire) {
    return new GroupIndexForwardingConsumer(activity, tWire);
  }

  @Override public void call(Object instance) {
    // The second callback is passed through untouched, and a value that is not a PBGroup makes the
    // cast throw ClassCastException.
    GroupIndexActivity.callForwardGroup(this.activity, this.consumer, (PBGroup)instance);
  }
}
