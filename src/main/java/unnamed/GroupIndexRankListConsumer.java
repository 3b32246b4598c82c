/*
 * Action1 that casts each emitted value to List and passes it with the captured fragment to
 * GroupIndexRankFragment.showMembers; a non-List value fails with ClassCastException before
 * showMembers is reached.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupIndexRankListConsumer implements Action1 {
  private final com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment;

  private GroupIndexRankListConsumer(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.showMembers(fragment, (java.util.List) p0);
  }

  public static Action1 create(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    return new GroupIndexRankListConsumer(fragment);
  }
}
