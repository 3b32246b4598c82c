/*
 * Hooks a TextView's editor actions to GroupMemberAllFragment.onSearchAction, passing the view,
 * action id and key event through and returning its boolean unchanged.
 */
package unnamed;

public final class GroupMemberAllSearchActionListener implements android.widget.TextView.OnEditorActionListener {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment;

  private GroupMemberAllSearchActionListener(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onEditorAction(android.widget.TextView p0, int p1, android.view.KeyEvent p2) {
    // Under the Android listener contract, returning true marks the action as consumed, so the
    // default handling of the action key is skipped.
    return com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.onSearchAction(fragment, p0, p1, p2);
  }

  public static android.widget.TextView.OnEditorActionListener create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    return new GroupMemberAllSearchActionListener(fragment);
  }
}
