/*
 * View click listener that keeps the GroupsMainFragment given to create and forwards each click,
 * with the clicked view, to the static GroupsMainFragment.callOnCreateGroupClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainCreateClickListener
  implements View.OnClickListener
{
  private final GroupsMainFragment fragment;

  private GroupsMainCreateClickListener(GroupsMainFragment paramGroupsMainFragment)
  {
    this.fragment = paramGroupsMainFragment;
  }

  public static View.OnClickListener create(GroupsMainFragment paramGroupsMainFragment)
  {
    return new GroupsMainCreateClickListener(paramGroupsMainFragment);
  }

  @Override
  public void onClick(View paramView)
  {
    GroupsMainFragment.callOnCreateGroupClick(this.fragment, paramView);
  }
}
