/*
 * Forwards each tap to the group-tag handler of GroupsMainFragment.PostItemDelegate, with the
 * delegate and GroupItem3 fixed at creation and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainTagClickListener implements View.OnClickListener {
  private final GroupsMainFragment.PostItemDelegate fragment;

  private final GroupItem3 item;

  /**
   * The constructor is private, so instances come only from create, which builds a new listener on
   * every call.
   */
  private GroupsMainTagClickListener(GroupsMainFragment.PostItemDelegate fragment, GroupItem3 item) {
    this.fragment = fragment;
    this.item = item;
  }

  public static View.OnClickListener create(GroupsMainFragment.PostItemDelegate fragment, GroupItem3 item) {
    return new GroupsMainTagClickListener(fragment, item);
  }

  @Override public void onClick(View view) {
    GroupsMainFragment.PostItemDelegate.callOnGroupTagClick(this.fragment, this.item, view);
  }
}
