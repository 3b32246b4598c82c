/*
 * Shared, stateless Rx error callback that passes each Throwable to GroupIndexPostListFragment's
 * static cache-error logging method, with no fragment instance involved.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;
import rx.functions.Action1;

public final class GroupIndexPostFragmentErrorLogger implements Action1 {
  /**
   * With no fields, one object serves every caller of instance().
   */
  private static final GroupIndexPostFragmentErrorLogger instance = new GroupIndexPostFragmentErrorLogger();

  private GroupIndexPostFragmentErrorLogger() {
  }

  public static Action1 instance() {
    return instance;
  }

  @Override public void call(Object instance) {
    GroupIndexPostListFragment.invokeLogCacheError((Throwable)instance);
  }
}
