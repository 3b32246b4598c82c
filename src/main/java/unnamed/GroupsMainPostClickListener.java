/*
 * Click listener that carries one GroupItem3 and its GroupsMainFragment.PostItemDelegate. A tap
 * forwards both, plus the clicked view, to the delegate's post-click handler.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainPostClickListener implements View.OnClickListener {
  private final GroupsMainFragment.PostItemDelegate fragment;

  private final GroupItem3 item;

  private GroupsMainPostClickListener(GroupsMainFragment.PostItemDelegate fragment, GroupItem3 item) {
    this.fragment = fragment;
    this.item = item;
  }

  public static View.OnClickListener create(GroupsMainFragment.PostItemDelegate fragment, GroupItem3 item) {
    return new GroupsMainPostClickListener(fragment, item);
  }

  @Override public void onClick(View view) {
    // The arguments go in a fixed order: delegate, item, then the clicked view.
    GroupsMainFragment.PostItemDelegate.callOnPostClick(this.fragment, this.item, view);
  }
}
