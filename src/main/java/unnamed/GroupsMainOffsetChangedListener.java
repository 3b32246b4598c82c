/*
 * Relays AppBarLayout scroll-offset changes to GroupsMainFragment's static offset handler for the
 * captured fragment.
 */
package unnamed;

import android.support.design.widget.AppBarLayout;

import com.braviro.bobo.modules.groups.activity.home.GroupsMainFragment;

public final class GroupsMainOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
  private final GroupsMainFragment fragment;

  private GroupsMainOffsetChangedListener(GroupsMainFragment fragment) {
    this.fragment = fragment;
  }

  public static AppBarLayout.OnOffsetChangedListener create(GroupsMainFragment fragment) {
    return new GroupsMainOffsetChangedListener(fragment);
  }

  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // verticalOffset is passed on as AppBarLayout reports it: zero when fully expanded and
    // negative as the bar collapses.
    GroupsMainFragment.callOnOffsetChanged(this.fragment, appBarLayout, verticalOffset);
  }
}
