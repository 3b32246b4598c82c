/*
 * Stateless singleton Action1 forwarding each value, cast to Throwable, to
 * GroupIndexRankFragment.logLoadError; getInstance always returns the one shared instance.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupIndexRankErrorHandler implements Action1 {
  private static final GroupIndexRankErrorHandler INSTANCE = new GroupIndexRankErrorHandler();

  private GroupIndexRankErrorHandler() {
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.logLoadError((java.lang.Throwable) p0);
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
