/*
 * Click listener that, on each tap, calls the share handler of
 * GroupsMainFragment.PostItemDelegate. It passes the captured delegate, the captured GroupItem3
 * and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainShareClickListener implements View.OnClickListener {
  private final GroupsMainFragment.PostItemDelegate fragment;

  private final GroupItem3 item;

  private GroupsMainShareClickListener(GroupsMainFragment.PostItemDelegate fragment, GroupItem3 item) {
    this.fragment = fragment;
    this.item = item;
  }

  public static View.OnClickListener create(GroupsMainFragment.PostItemDelegate fragment, GroupItem3 item) {
    return new GroupsMainShareClickListener(fragment, item);
  }

  @Override public void onClick(View view) {
    // Nothing is checked for null here; anything captured at creation reaches the handler as it
    // is.
    GroupsMainFragment.PostItemDelegate.callOnShareClick(this.fragment, this.item, view);
  }
}
