/*
 * Click listener that sends each tap, with the clicked view, to GroupsMainFragment's static retry
 * handler for the captured fragment.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainRetryClickListener implements View.OnClickListener {
  private final GroupsMainFragment fragment;

  private GroupsMainRetryClickListener(GroupsMainFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupsMainFragment fragment) {
    return new GroupsMainRetryClickListener(fragment);
  }

  @Override public void onClick(View view) {
    // Nothing here filters repeated taps, so each tap reaches the handler.
    GroupsMainFragment.callOnRetryClick(this.fragment, view);
  }
}
