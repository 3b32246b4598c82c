/*
 * Click listener that sends each tap to GroupsMainFragment's static rules handler for the fragment
 * captured at creation.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainRulesClickListener implements View.OnClickListener {
  private final GroupsMainFragment fragment;

  private GroupsMainRulesClickListener(GroupsMainFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupsMainFragment fragment) {
    return new GroupsMainRulesClickListener(fragment);
  }

  @Override public void onClick(View view) {
    // The clicked view is passed along for the handler; this listener adds nothing else.
    GroupsMainFragment.callOnRulesClick(this.fragment, view);
  }
}
