/*
 * Click listener that forwards each tap, with the clicked view, to GroupsMainFragment's static
 * award-click method for the captured fragment.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainClickListener implements View.OnClickListener {
  private final GroupsMainFragment fragment;

  private GroupsMainClickListener(GroupsMainFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupsMainFragment fragment) {
    return new GroupsMainClickListener(fragment);
  }

  @Override public void onClick(View view) {
    // The fragment decides what the click does; this class adds no checks of its own.
    GroupsMainFragment.callOnAwardClick(this.fragment, view);
  }
}
