/*
 * Click listener that forwards each tap, with the clicked view, to GroupsTagFragment's static
 * retry method for the captured fragment.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.home.GroupsTagFragment;

public final class GroupsTagClickListener implements View.OnClickListener {
  private final GroupsTagFragment fragment;

  private GroupsTagClickListener(GroupsTagFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupsTagFragment fragment) {
    return new GroupsTagClickListener(fragment);
  }

  @Override public void onClick(View view) {
    // Each tap reaches the handler, since nothing here filters repeats.
    GroupsTagFragment.callOnRetry(this.fragment, view);
  }
}
