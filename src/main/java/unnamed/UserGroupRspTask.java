/*
 * Defers a call to onLocalUserGroups on a captured UserGroupPresenter with a PBGetUserGroupRsp
 * fixed at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;

final class UserGroupRspTask implements Runnable {

    private final UserGroupPresenter presenter;

    private final PBGetUserGroupRsp response;

    private UserGroupRspTask(
            UserGroupPresenter presenter,
            PBGetUserGroupRsp response) {

        this.presenter = presenter;

        this.response = response;
    }

    public static Runnable create(UserGroupPresenter presenter, PBGetUserGroupRsp response) {

        return new UserGroupRspTask(presenter, response);
    }

    @Override
    public void run() {

        // This calls an instance method, so a null presenter is not caught by create and throws
        // NullPointerException only when run executes.
        presenter.onLocalUserGroups(response);
    }
}
