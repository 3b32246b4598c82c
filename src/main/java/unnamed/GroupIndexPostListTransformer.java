package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;
import com.braviro.bobo.protocol.post.PBPostList;

public final class GroupIndexPostListTransformer implements dgv {
  private static final GroupIndexPostListTransformer instance = new GroupIndexPostListTransformer();

  private GroupIndexPostListTransformer() {
  }

  public static dgv instance() {
    return instance;
  }

  /**
   * Unlike the plain posts mapper, this goes through postsOrEmptyObservable; input must be a
   * PBPostList or the cast throws.
   */
  @Override public Object call(Object instance) {
    return GroupIndexPostListFragment.postsOrEmptyObservable((PBPostList)instance);
  }
}
