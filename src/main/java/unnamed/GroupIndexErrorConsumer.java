/*
 * Shared Rx error callback that hands each failure to GroupIndexActivity's static error handler.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import rx.functions.Action1;

public final class GroupIndexErrorConsumer implements Action1 {
  /**
   * With no fields, one instance is reused by every caller of instance().
   */
  private static final GroupIndexErrorConsumer instance = new GroupIndexErrorConsumer();

  private GroupIndexErrorConsumer() {
  }

  public static Action1 instance() {
    return instance;
  }

  @Override public void call(Object instance) {
    // Any value that is not a Throwable makes this cast throw ClassCastException.
    GroupIndexActivity.onGroupError((Throwable)instance);
  }
}
