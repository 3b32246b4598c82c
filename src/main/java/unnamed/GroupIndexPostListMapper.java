package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;
import com.braviro.bobo.protocol.post.PBPostList;

public final class GroupIndexPostListMapper implements dgv {
  private static final GroupIndexPostListMapper instance = new GroupIndexPostListMapper();

  private GroupIndexPostListMapper() {
  }

  public static dgv instance() {
    return instance;
  }

  /**
   * Shared stateless instance maps a PBPostList to the fragment's posts observable; other input
   * throws ClassCastException.
   */
  @Override public Object call(Object instance) {
    return GroupIndexPostListFragment.postsObservable((PBPostList)instance);
  }
}
