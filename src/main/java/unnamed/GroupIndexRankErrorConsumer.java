/*
 * Shared stateless Action1 that casts each value to Throwable and hands it to
 * GroupIndexRankFragment.logRankError; a value of another type throws ClassCastException.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupIndexRankErrorConsumer implements Action1 {
  private static final GroupIndexRankErrorConsumer INSTANCE = new GroupIndexRankErrorConsumer();

  private GroupIndexRankErrorConsumer() {
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.logRankError((java.lang.Throwable) p0);
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
