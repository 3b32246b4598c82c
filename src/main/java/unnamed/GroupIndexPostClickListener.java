/*
 * Click listener that forwards each tap, with the clicked view, to the retry handler of the
 * captured GroupIndexPostListFragment.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;

public final class GroupIndexPostClickListener implements View.OnClickListener {
  private final GroupIndexPostListFragment fragment;

  private GroupIndexPostClickListener(GroupIndexPostListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupIndexPostListFragment fragment) {
    return new GroupIndexPostClickListener(fragment);
  }

  @Override public void onClick(View view) {
    // The fragment reference is fixed at creation, so each listener serves only the fragment it
    // was built for.
    GroupIndexPostListFragment.invokeRetry(this.fragment, view);
  }
}
