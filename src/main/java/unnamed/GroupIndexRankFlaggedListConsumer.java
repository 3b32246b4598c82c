/*
 * Action1 that delivers each emitted List to GroupIndexRankFragment.showRankList along with the
 * fragment and a boolean fixed at create, so two subscriptions can share the same display code and
 * differ only by flag.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupIndexRankFlaggedListConsumer implements Action1 {
  private final com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment;

  /**
   * Passed unchanged on every call.
   */
  private final boolean flag;

  private GroupIndexRankFlaggedListConsumer(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment, boolean flag) {
    this.fragment = fragment;
    this.flag = flag;
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.showRankList(fragment, flag, (java.util.List) p0);
  }

  public static Action1 create(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment, boolean flag) {
    return new GroupIndexRankFlaggedListConsumer(fragment, flag);
  }
}
