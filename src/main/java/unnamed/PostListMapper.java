/*
 * Shared, stateless Rx mapping function that turns each PBPostList into the result of
 * GroupsMainFragment.postsObservableBridge.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.protocol.post.PBPostList;
import rx.functions.Func1;

public final class PostListMapper implements Func1 {
  private static final PostListMapper instance = new PostListMapper();

  private PostListMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override public Object call(Object instance) {
    // An input that is not a PBPostList makes the cast throw ClassCastException.
    return GroupsMainFragment.postsObservableBridge((PBPostList)instance);
  }
}
