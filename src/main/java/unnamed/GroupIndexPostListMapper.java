/*
 * Shared Rx mapping function that turns each PBPostList into the result of
 * GroupIndexPostListFragment.postsObservable. It holds no state, so one instance serves every
 * caller.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;
import com.braviro.bobo.protocol.post.PBPostList;
import rx.functions.Func1;

public final class GroupIndexPostListMapper implements Func1 {
  private static final GroupIndexPostListMapper instance = new GroupIndexPostListMapper();

  private GroupIndexPostListMapper() {
  }

  public static Func1 instance() {
    return instance;
  }

  @Override public Object call(Object instance) {
    return GroupIndexPostListFragment.postsObservable((PBPostList)instance);
  }
}
