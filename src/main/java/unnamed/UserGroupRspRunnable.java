/*
 * Carries a UserMainFragment together with one PBGetUserGroupRsp. When run, it passes both to
 * UserMainFragment.forwardHandleGroupsResponse, so the response is handled on whichever thread
 * runs it.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.main.UserMainFragment;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;

public final class UserGroupRspRunnable implements Runnable {
    private final UserMainFragment fragment;
    private final PBGetUserGroupRsp response;

    private UserGroupRspRunnable(UserMainFragment userMainFragment, PBGetUserGroupRsp pBGetUserGroupRsp) {
        this.fragment = userMainFragment;
        this.response = pBGetUserGroupRsp;
    }

    public static Runnable create(UserMainFragment userMainFragment, PBGetUserGroupRsp pBGetUserGroupRsp) {
        return new UserGroupRspRunnable(userMainFragment, pBGetUserGroupRsp);
    }

    @Override // java.lang.Runnable
    public void run() {
        UserMainFragment.forwardHandleGroupsResponse(this.fragment, this.response);
    }
}
