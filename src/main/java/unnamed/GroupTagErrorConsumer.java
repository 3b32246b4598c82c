/*
 * Shared, stateless Rx error callback that forwards each Throwable to GroupsTagFragment$3's static
 * tag-error handler.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsTagFragment$3;
import rx.functions.Action1;

public final class GroupTagErrorConsumer implements Action1 {
  private static final GroupTagErrorConsumer instance = new GroupTagErrorConsumer();

  private GroupTagErrorConsumer() {
  }

  public static Action1 instance() {
    return instance;
  }

  @Override public void call(Object instance) {
    // No object is captured, so the handler receives only the error.
    GroupsTagFragment$3.onTagsError((Throwable)instance);
  }
}
