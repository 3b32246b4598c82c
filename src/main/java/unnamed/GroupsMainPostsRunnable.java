/*
 * Runnable that holds only a PBPostList, with no fragment, and passes it to the static
 * GroupsMainFragment.callCachePosts each time it runs.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.protocol.post.PBPostList;

public final class GroupsMainPostsRunnable
  implements Runnable
{
  private final PBPostList list;

  private GroupsMainPostsRunnable(PBPostList paramPBPostList)
  {
    this.list = paramPBPostList;
  }

  public static Runnable create(PBPostList paramPBPostList)
  {
    return new GroupsMainPostsRunnable(paramPBPostList);
  }

  @Override
  public void run()
  {
    GroupsMainFragment.callCachePosts(this.list);
  }
}
