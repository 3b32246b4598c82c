/*
 * Adapts a View click into a call to GroupIndexPostListFragment$2.onPostClicked, passing the
 * captured fragment object, the captured HomeItem and the clicked view, so each listener instance
 * is tied to one post.
 */
package unnamed;

public final class GroupIndexPostItemClickListener implements android.view.View.OnClickListener {
  private final com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment$2 fragment;
  
  /**
   * Fixed at creation, so every click through this listener reports this same item.
   */
  private final HomeItem postData;

  private GroupIndexPostItemClickListener(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment$2 fragment, HomeItem postData) {
    this.fragment = fragment;
    this.postData = postData;
  }

  @Override
  public void onClick(android.view.View p0) {
    com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment$2.onPostClicked(fragment, postData, p0);
  }

  public static android.view.View.OnClickListener create(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment$2 fragment, HomeItem postData) {
    return new GroupIndexPostItemClickListener(fragment, postData);
  }
}
