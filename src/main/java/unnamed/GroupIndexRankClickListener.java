/*
 * Routes clicks on a view to GroupIndexRankFragment.retry, passing the fragment held since create
 * and the clicked view; the listener keeps no other state, so one instance can be set on several
 * views.
 */
package unnamed;

public final class GroupIndexRankClickListener implements android.view.View.OnClickListener {
  private final com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment;

  private GroupIndexRankClickListener(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.view.View p0) {
    com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.retry(fragment, p0);
  }

  public static android.view.View.OnClickListener create(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    return new GroupIndexRankClickListener(fragment);
  }
}
