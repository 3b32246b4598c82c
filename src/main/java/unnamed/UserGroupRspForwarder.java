/*
 * Defers a call to the static UserGroupPresenter$1.onUserGroups with the PBGetUserGroupRsp
 * captured at creation, and as a package-private class it is visible only within this package.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;

final class UserGroupRspForwarder implements Runnable {

    private final PBGetUserGroupRsp response;

    private UserGroupRspForwarder(PBGetUserGroupRsp response) {

        this.response = response;
    }

    public static Runnable create(PBGetUserGroupRsp response) {

        return new UserGroupRspForwarder(response);
    }

    @Override
    public void run() {

        UserGroupPresenter$1.onUserGroups(response);
    }
}
