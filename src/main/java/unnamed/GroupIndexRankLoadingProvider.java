/*
 * Lets LoadingView obtain a view on demand: createView calls
 * GroupIndexRankFragment.createEmptyView on the captured fragment each time, so whatever view
 * comes back is built by the fragment and not kept here.
 */
package unnamed;

public final class GroupIndexRankLoadingProvider implements com.braviro.commons.ui.widget.LoadingView.ViewCreator {
  private final com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment;

  private GroupIndexRankLoadingProvider(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public android.view.View createView() {
    return com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.createEmptyView(fragment);
  }

  public static com.braviro.commons.ui.widget.LoadingView.ViewCreator create(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    return new GroupIndexRankLoadingProvider(fragment);
  }
}
