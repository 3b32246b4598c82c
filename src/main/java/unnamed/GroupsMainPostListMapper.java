/*
 * Shared, stateless RxJava Func1 that turns each PBPostList into the result of
 * GroupsMainFragment.toPostItems.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.protocol.post.PBPostList;
import rx.functions.Func1;

public final class GroupsMainPostListMapper
  implements Func1
{
  private static final GroupsMainPostListMapper INSTANCE = new GroupsMainPostListMapper();

  private GroupsMainPostListMapper()
  {
  }

  public static Func1 getInstance()
  {
    return INSTANCE;
  }

  @Override
  public Object call(Object paramObject)
  {
    // A non-PBPostList value throws ClassCastException here.
    return GroupsMainFragment.toPostItems((PBPostList)paramObject);
  }
}
