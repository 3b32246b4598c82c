package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsTagFragment$3;

public final class GroupTagErrorConsumer implements dgq {
  private static final GroupTagErrorConsumer instance = new GroupTagErrorConsumer();

  private GroupTagErrorConsumer() {
  }

  public static dgq instance() {
    return instance;
  }

  /**
   * Static handler with no fragment held, so one shared instance serves every subscription.
   */
  @Override public void call(Object instance) {
    GroupsTagFragment$3.onTagsError((Throwable)instance);
  }
}
