/*
 * Rx error callback bound to one GroupIndexPostListFragment; each failure goes to that fragment's
 * load-error handler.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;
import rx.functions.Action1;

public final class GroupIndexPostFragmentErrorConsumer implements Action1 {
  private final GroupIndexPostListFragment fragment;

  private GroupIndexPostFragmentErrorConsumer(GroupIndexPostListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GroupIndexPostListFragment fragment) {
    return new GroupIndexPostFragmentErrorConsumer(fragment);
  }

  @Override public void call(Object instance) {
    // Unlike the shared cache-error logger, this callback needs the fragment instance, so each
    // create call returns a new object.
    GroupIndexPostListFragment.invokeLoadError(this.fragment, (Throwable)instance);
  }
}
