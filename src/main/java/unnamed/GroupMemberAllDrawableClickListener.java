/*
 * Connects the right-drawable click callback of EditTextDrawableListener to
 * GroupMemberAllFragment.clearSearch, forwarding the captured fragment and the view given by the
 * callback; create is the only way to build one, since the constructor is private.
 */
package unnamed;

public final class GroupMemberAllDrawableClickListener implements com.braviro.bobo.view.EditTextDrawableListener.OnDrawableRightClickListener {
  private final com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment;

  private GroupMemberAllDrawableClickListener(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDrawableClick(android.view.View p0) {
    com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment.clearSearch(fragment, p0);
  }

  public static com.braviro.bobo.view.EditTextDrawableListener.OnDrawableRightClickListener create(
      com.braviro.bobo.modules.groups.activity.member.GroupMemberAllFragment fragment) {
    return new GroupMemberAllDrawableClickListener(fragment);
  }
}
