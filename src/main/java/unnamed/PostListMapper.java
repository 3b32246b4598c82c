package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.protocol.post.PBPostList;

public final class PostListMapper implements dgv {
  private static final PostListMapper instance = new PostListMapper();

  private PostListMapper() {
  }

  public static dgv instance() {
    return instance;
  }

  /**
   * Shared stateless mapper; input must be a PBPostList or the cast throws ClassCastException.
   */
  @Override public Object call(Object instance) {
    return GroupsMainFragment.postsObservableBridge((PBPostList)instance);
  }
}
