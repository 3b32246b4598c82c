package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import com.braviro.bobo.protocol.group.PBGroup;

public final class GroupIndexForwardingConsumer implements dgq {
  private final GroupIndexActivity activity;

  private final dgq consumer;

  private GroupIndexForwardingConsumer(GroupIndexActivity activity, dgq tWire) {
    this.activity = activity;
    this.consumer = tWire;
  }

  public static dgq create(GroupIndexActivity activity, dgq tWire) {
    return new GroupIndexForwardingConsumer(activity, tWire);
  }

  /**
   * Pairs the emitted PBGroup with the consumer given at create and passes both to the activity's
   * forwarding handler.
   */
  @Override public void call(Object instance) {
    GroupIndexActivity.callForwardGroup(this.activity, this.consumer, (PBGroup)instance);
  }
}
