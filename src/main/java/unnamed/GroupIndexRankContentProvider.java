/*
 * Supplies a result for RxThreadUtils by calling GroupIndexRankFragment.loadCachedMembers on the
 * captured fragment each time get is invoked; nothing is stored here, so every get repeats that
 * call.
 */
package unnamed;

public final class GroupIndexRankContentProvider implements RxThreadUtils.ResultSupplier {
  private final com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment;

  private GroupIndexRankContentProvider(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public java.lang.Object get() {
    return com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment.loadCachedMembers(fragment);
  }

  public static RxThreadUtils.ResultSupplier create(
      com.braviro.bobo.modules.groups.activity.index.GroupIndexRankFragment fragment) {
    return new GroupIndexRankContentProvider(fragment);
  }
}
