package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment$4;

public final class GroupsMainNameClickListener implements View.OnClickListener {
  private final GroupsMainFragment$4 fragment;

  private final GroupItem3 item;

  private GroupsMainNameClickListener(GroupsMainFragment$4 fragment, GroupItem3 item) {
    this.fragment = fragment;
    this.item = item;
  }

  public static View.OnClickListener create(GroupsMainFragment$4 fragment, GroupItem3 item) {
    return new GroupsMainNameClickListener(fragment, item);
  }

  /**
   * The item is fixed at create, so the name click always targets that item; build a new listener
   * when it changes.
   */
  @Override public void onClick(View view) {
    GroupsMainFragment$4.callOnGroupNameClick(this.fragment, this.item, view);
  }
}
