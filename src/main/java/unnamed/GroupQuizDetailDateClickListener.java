/*
 * Adapts a click into a call to the fragment's static retry-click dispatcher, passing the captured
 * fragment and the clicked view together; instances come only from create, because the constructor
 * is private.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.win.GroupQuizDetailDateFragment;

public final class GroupQuizDetailDateClickListener implements View.OnClickListener {
  private final GroupQuizDetailDateFragment fragment;

  private GroupQuizDetailDateClickListener(GroupQuizDetailDateFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupQuizDetailDateFragment fragment) {
    return new GroupQuizDetailDateClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    GroupQuizDetailDateFragment.dispatchRetryClick(fragment, view);
  }
}
