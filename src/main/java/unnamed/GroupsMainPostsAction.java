/*
 * RxJava Action1 that captures a fragment, a refresh flag and the source PBPostList when created.
 * Each emitted List is passed with all three to the static GroupsMainFragment.callOnPostsLoaded,
 * so the handler gets both the mapped items and the list they came from.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.protocol.post.PBPostList;

import java.util.List;

public final class GroupsMainPostsAction
  implements Action1
{
  private final GroupsMainFragment fragment;
  private final boolean refresh;
  private final PBPostList list;

  private GroupsMainPostsAction(GroupsMainFragment paramGroupsMainFragment, boolean paramBoolean, PBPostList paramPBPostList)
  {
    this.fragment = paramGroupsMainFragment;
    // Fixed at creation, so every emission is treated the same way, as a refresh or not.
    this.refresh = paramBoolean;
    this.list = paramPBPostList;
  }

  public static Action1 create(GroupsMainFragment paramGroupsMainFragment, boolean paramBoolean, PBPostList paramPBPostList)
  {
    return new GroupsMainPostsAction(paramGroupsMainFragment, paramBoolean, paramPBPostList);
  }

  @Override
  public void call(Object paramObject)
  {
    GroupsMainFragment.callOnPostsLoaded(this.fragment, this.refresh, this.list, (List)paramObject);
  }
}
