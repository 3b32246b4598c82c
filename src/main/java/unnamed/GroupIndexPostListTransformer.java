/*
 * Shared, stateless Rx mapping function that turns each PBPostList into the result of
 * GroupIndexPostListFragment.postsOrEmptyObservable.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;
import com.braviro.bobo.protocol.post.PBPostList;
import rx.functions.Func1;

public final class GroupIndexPostListTransformer implements Func1 {
  private static final GroupIndexPostListTransformer instance = new GroupIndexPostListTransformer();

  private GroupIndexPostListTransformer() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override public Object call(Object instance) {
    // This mapper differs from the other post-list mapper only in the static method it calls. An
    // input that is not a PBPostList throws ClassCastException.
    return GroupIndexPostListFragment.postsOrEmptyObservable((PBPostList)instance);
  }
}
