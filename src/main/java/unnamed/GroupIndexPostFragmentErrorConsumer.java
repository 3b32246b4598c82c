package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;

public final class GroupIndexPostFragmentErrorConsumer implements dgq {
  private final GroupIndexPostListFragment fragment;

  private GroupIndexPostFragmentErrorConsumer(GroupIndexPostListFragment fragment) {
    this.fragment = fragment;
  }

  public static dgq create(GroupIndexPostListFragment fragment) {
    return new GroupIndexPostFragmentErrorConsumer(fragment);
  }

  /**
   * Bound to one fragment, unlike the shared cache-error logger; the Throwable goes to that
   * fragment's load-error handler.
   */
  @Override public void call(Object instance) {
    GroupIndexPostListFragment.invokeLoadError(this.fragment, (Throwable)instance);
  }
}
