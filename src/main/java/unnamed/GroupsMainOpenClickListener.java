/*
 * Binds a GroupItem3 and a GroupsMainFragment.PostItemDelegate at creation. On each tap it calls
 * the delegate's static group-open handler with both of them and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainOpenClickListener implements View.OnClickListener {
  private final GroupsMainFragment.PostItemDelegate fragment;

  private final GroupItem3 item;

  private GroupsMainOpenClickListener(GroupsMainFragment.PostItemDelegate fragment, GroupItem3 item) {
    this.fragment = fragment;
    this.item = item;
  }

  public static View.OnClickListener create(GroupsMainFragment.PostItemDelegate fragment, GroupItem3 item) {
    return new GroupsMainOpenClickListener(fragment, item);
  }

  @Override public void onClick(View view) {
    // The item is not re-read at click time, so binding the view to another item needs a new
    // listener.
    GroupsMainFragment.PostItemDelegate.callOnGroupOpenClick(this.fragment, this.item, view);
  }
}
