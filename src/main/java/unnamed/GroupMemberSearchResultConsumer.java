/*
 * Action1 that delivers each emitted List to GroupMemberAllFragment$5.showKeywordResult, together
 * with the object and keyword captured at create; it parallels GroupMemberAllKeywordConsumer but
 * targets the GroupMemberAllFragment$5 class.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupMemberSearchResultConsumer implements Action1 {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment$5 fragment;

  /**
   * Captured once, so every List passed through this consumer is paired with the same keyword.
   */
  private final java.lang.String searchTempKeyword;

  private GroupMemberSearchResultConsumer(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment$5 fragment,
      java.lang.String searchTempKeyword) {
    this.fragment = fragment;
    this.searchTempKeyword = searchTempKeyword;
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment$5.showKeywordResult(fragment, searchTempKeyword, (java.util.List) p0);
  }

  public static Action1 create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment$5 fragment,
      java.lang.String searchTempKeyword) {
    return new GroupMemberSearchResultConsumer(fragment, searchTempKeyword);
  }
}
