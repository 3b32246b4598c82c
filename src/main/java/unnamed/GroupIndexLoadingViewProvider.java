/*
 * Supplies LoadingView with the view that GroupIndexPostListFragment's invokeCreateEmptyView
 * builds for the fragment captured at creation.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;
import com.braviro.commons.ui.widget.LoadingView;

public final class GroupIndexLoadingViewProvider implements LoadingView.ViewCreator {
  private final GroupIndexPostListFragment fragment;

  private GroupIndexLoadingViewProvider(GroupIndexPostListFragment fragment) {
    this.fragment = fragment;
  }

  public static LoadingView.ViewCreator create(GroupIndexPostListFragment fragment) {
    return new GroupIndexLoadingViewProvider(fragment);
  }

  /**
   * Nothing is cached here: every call goes back to the fragment, so repeated calls return
   * whatever the fragment produces at that moment.
   */
  @Override public View createView() {
    return GroupIndexPostListFragment.invokeCreateEmptyView(this.fragment);
  }
}
