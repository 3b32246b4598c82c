/*
 * Rx callback that combines a flag and a PBPostList, both fixed at creation, with each emitted
 * List. It passes all three, along with the captured fragment, to the fragment's page-handling
 * method.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;
import com.braviro.bobo.protocol.post.PBPostList;

import java.util.List;
import rx.functions.Action1;

public final class GroupIndexPostListFlagConsumer implements Action1 {
  private final GroupIndexPostListFragment fragment;

  private final boolean flag;

  private final PBPostList list;

  private GroupIndexPostListFlagConsumer(GroupIndexPostListFragment fragment, boolean flag,
      PBPostList list) {
    this.fragment = fragment;
    this.flag = flag;
    this.list = list;
  }

  public static Action1 create(GroupIndexPostListFragment fragment, boolean flag, PBPostList list) {
    return new GroupIndexPostListFlagConsumer(fragment, flag, list);
  }

  @Override public void call(Object instance) {
    // The arguments go in a fixed order: fragment, flag, the captured page, then the emitted list.
    // The list gets no type check beyond the raw cast.
    GroupIndexPostListFragment.invokeHandlePage(this.fragment, this.flag, this.list, (List)instance);
  }
}
