/*
 * Implements GroupExpandableAdapter.OnGroupClickListener for one UserMainFragment. When the
 * adapter reports a tapped group row, the PBGroup and the captured fragment go to
 * UserMainFragment.forwardOpenGroup.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.main.UserMainFragment;
import com.braviro.bobo.protocol.group.PBGroup;

public final class UserMainGroupListener implements GroupExpandableAdapter.OnGroupClickListener {
    private final UserMainFragment fragment;

    private UserMainGroupListener(UserMainFragment userMainFragment) {
        this.fragment = userMainFragment;
    }

    public static GroupExpandableAdapter.OnGroupClickListener create(UserMainFragment userMainFragment) {
        return new UserMainGroupListener(userMainFragment);
    }

    @Override // unnamed.GroupExpandableAdapter.OnGroupClickListener
    public void onGroupSelected(PBGroup pBGroup) {
        UserMainFragment.forwardOpenGroup(this.fragment, pBGroup);
    }
}
