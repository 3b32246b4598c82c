/*
 * Deferred task that, when run, hands the captured PBPostList to the captured fragment's cache
 * method.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexPostListFragment;
import com.braviro.bobo.protocol.post.PBPostList;

public final class GroupIndexPostListRunnable implements Runnable {
  private final GroupIndexPostListFragment fragment;

  private final PBPostList list;

  private GroupIndexPostListRunnable(GroupIndexPostListFragment fragment, PBPostList list) {
    this.fragment = fragment;
    this.list = list;
  }

  public static Runnable create(GroupIndexPostListFragment fragment, PBPostList list) {
    return new GroupIndexPostListRunnable(fragment, list);
  }

  /**
   * Both references are fixed at creation, so a late run still passes the list captured then and
   * never a newer one. Each run makes one more call.
   */
  @Override public void run() {
    GroupIndexPostListFragment.invokeCachePostList(this.fragment, this.list);
  }
}
