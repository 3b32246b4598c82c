/*
 * Item-click listener for an AdapterView on the GroupsCreateFirstActivity screen. It keeps the
 * activity given to create and forwards each click, with the adapter view, clicked view, position
 * and row id unchanged, to the static GroupsCreateFirstActivity.handleItemClick.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.braviro.bobo.modules.groups.activity.create.GroupsCreateFirstActivity;

public final class GroupsCreateFirstItemClickListener
  implements AdapterView.OnItemClickListener
{
  private final GroupsCreateFirstActivity activity;

  private GroupsCreateFirstItemClickListener(GroupsCreateFirstActivity paramGroupsCreateFirstActivity)
  {
    this.activity = paramGroupsCreateFirstActivity;
  }

  public static AdapterView.OnItemClickListener create(GroupsCreateFirstActivity paramGroupsCreateFirstActivity)
  {
    return new GroupsCreateFirstItemClickListener(paramGroupsCreateFirstActivity);
  }

  @Override
  public void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The activity is held until this listener is released, so the activity lives at least as
    // long.
    GroupsCreateFirstActivity.handleItemClick(this.activity, paramAdapterView, paramView, paramInt, paramLong);
  }
}
