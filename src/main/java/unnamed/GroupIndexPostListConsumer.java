package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;

import java.util.List;

public final class GroupIndexPostListConsumer implements dgq {
  private final GroupIndexPostListFragment fragment;

  private GroupIndexPostListConsumer(GroupIndexPostListFragment fragment) {
    this.fragment = fragment;
  }

  public static dgq create(GroupIndexPostListFragment fragment) {
    return new GroupIndexPostListConsumer(fragment);
  }

  /**
   * The raw List cast checks only that the value is a List; element types are not checked.
   */
  @Override public void call(Object instance) {
    GroupIndexPostListFragment.invokeShowPosts(this.fragment, (List)instance);
  }
}
