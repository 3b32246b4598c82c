package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;

public final class GroupIndexPostFragmentErrorLogger implements dgq {
  private static final GroupIndexPostFragmentErrorLogger instance = new GroupIndexPostFragmentErrorLogger();

  private GroupIndexPostFragmentErrorLogger() {
  }

  public static dgq instance() {
    return instance;
  }

  /**
   * Static handler with no fragment held; one shared instance serves every cache subscription.
   */
  @Override public void call(Object instance) {
    GroupIndexPostListFragment.invokeLogCacheError((Throwable)instance);
  }
}
