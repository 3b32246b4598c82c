package unnamed;

import com.braviro.bobo.modules.main.ui.HomeActivity$1;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;

public final class UserGroupRunnable implements Runnable {

    private final PBGetUserGroupRsp response;

    /**
     * Captures one response so it can be handled later, on whatever thread runs this.
     */
    private UserGroupRunnable(PBGetUserGroupRsp response) {
        this.response = response;
    }

    public static Runnable create(PBGetUserGroupRsp response) {
        return new UserGroupRunnable(response);
    }

    @Override
    public void run() {
        HomeActivity$1.handleUserGroupRsp(this.response);
    }
}
