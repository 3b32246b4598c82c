/*
 * Action1 that shows search results: each emitted List is passed to
 * GroupMemberAllFragment.showKeywordResult along with the fragment and the keyword captured at
 * create.
 */
package unnamed;

import rx.functions.Action1;

public final class GroupMemberAllKeywordConsumer implements Action1 {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment;

  /**
   * Fixed at creation, so every List delivered through this consumer is reported with this same
   * keyword, whatever the search field holds when the result arrives.
   */
  private final java.lang.String searchTempKeyword;

  private GroupMemberAllKeywordConsumer(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment, java.lang.String searchTempKeyword) {
    this.fragment = fragment;
    this.searchTempKeyword = searchTempKeyword;
  }

  @Override
  public void call(Object p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.showKeywordResult(fragment, searchTempKeyword, (java.util.List) p0);
  }

  public static Action1 create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment,
      java.lang.String searchTempKeyword) {
    return new GroupMemberAllKeywordConsumer(fragment, searchTempKeyword);
  }
}
