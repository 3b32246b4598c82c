/*
 * Contract between a view that shows a group response or hides loading and a detachable presenter
 * that loads the user's groups.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;

public interface UserGroupContract {

    interface UserGroupView {

        void showUserGroups(PBGetUserGroupRsp rsp);

        void hideLoading();
    }

    abstract class BaseUserGroupPresenter extends DetachablePresenter {

        /**
         * 先从本地获取，获取不到再网络请求
         */
        public abstract void loadUserGroups();
    }
}
