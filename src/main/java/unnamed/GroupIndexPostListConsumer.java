/*
 * Rx callback that delivers each emitted List to the post-display method of the captured
 * GroupIndexPostListFragment.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;

import java.util.List;
import rx.functions.Action1;

public final class GroupIndexPostListConsumer implements Action1 {
  private final GroupIndexPostListFragment fragment;

  private GroupIndexPostListConsumer(GroupIndexPostListFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(GroupIndexPostListFragment fragment) {
    return new GroupIndexPostListConsumer(fragment);
  }

  @Override public void call(Object instance) {
    // The raw List cast checks no element types, so the elements are whatever the upstream stream
    // produced.
    GroupIndexPostListFragment.invokeShowPosts(this.fragment, (List)instance);
  }
}
