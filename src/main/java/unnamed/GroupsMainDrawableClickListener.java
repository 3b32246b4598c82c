/*
 * Listener for clicks on an edit text's right-hand drawable. It keeps the GroupsMainFragment given
 * to create and forwards each click, with the view, to the static
 * GroupsMainFragment.callOnClearSearchClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;
import com.braviro.bobo.view.EditTextDrawableListener;

public final class GroupsMainDrawableClickListener
  implements EditTextDrawableListener.OnDrawableRightClickListener
{
  private final GroupsMainFragment fragment;

  private GroupsMainDrawableClickListener(GroupsMainFragment paramGroupsMainFragment)
  {
    this.fragment = paramGroupsMainFragment;
  }

  public static EditTextDrawableListener.OnDrawableRightClickListener create(GroupsMainFragment paramGroupsMainFragment)
  {
    return new GroupsMainDrawableClickListener(paramGroupsMainFragment);
  }

  @Override
  public void onDrawableClick(View paramView)
  {
    GroupsMainFragment.callOnClearSearchClick(this.fragment, paramView);
  }
}
