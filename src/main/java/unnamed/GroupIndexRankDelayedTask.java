/*
 * Packages GroupIndexRankFragment$3.reloadRank as a Runnable bound to one captured object, so the
 * reload happens only when whoever receives the task calls run, and again on each further run.
 */
package unnamed;

public final class GroupIndexRankDelayedTask implements java.lang.Runnable {
  private final com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment$3 fragment;

  private GroupIndexRankDelayedTask(com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment$3 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment$3.reloadRank(fragment);
  }

  public static java.lang.Runnable create(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment$3 fragment) {
    return new GroupIndexRankDelayedTask(fragment);
  }
}
