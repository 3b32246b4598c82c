package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;

public final class GroupIndexErrorConsumer implements dgq {
  private static final GroupIndexErrorConsumer instance = new GroupIndexErrorConsumer();

  private GroupIndexErrorConsumer() {
  }

  public static dgq instance() {
    return instance;
  }

  /**
   * Static handler holding no activity, so one shared instance serves every subscription.
   */
  @Override public void call(Object instance) {
    GroupIndexActivity.onGroupError((Throwable)instance);
  }
}
