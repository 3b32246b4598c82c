/*
 * Loads the user's groups from the cache first. loadUserGroups posts a task that reads the group
 * cache on the IO thread, then hands the result back to the UI thread. A cached response is shown
 * directly. With no cache and a logged-in user, it requests the groups from the server, shows
 * them, and saves them to the cache on the IO thread. On failure it only hides loading, and with
 * neither cache nor login it calls nothing on the view.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;

public class UserGroupPresenter extends UserGroupContract.BaseUserGroupPresenter {


    final UserGroupContract.UserGroupView view;
    /**
     * Registers only the server call made when the cache is empty; cache reads are not tracked.
     */
    private RequestCanceller requestTracker = new RequestCanceller("Home_GET_USER_GROUP");

    public UserGroupPresenter(UserGroupContract.UserGroupView view) {
        this.view = view;
    }

    @Override
    public void loadUserGroups() {
        RxThreadUtils.runOnIO(LocalUserGroupTask.of(this));
    }

    /**
     * 本地获取群组数据
     */
    final void loadLocalUserGroups() {
        //come on thread pool
        PBGetUserGroupRsp res = AppContext.component().groupCache().getCachedUserGroups();
        Logger.logDebug("local rsp:%s", res);
        // res may be null here; onLocalUserGroups treats null as no cache.
        RxThreadUtils.runOnUi(UserGroupRspTask.create(this, res));
    }

    /**
     * 在UI线程上执行
     */
    final void onLocalUserGroups(PBGetUserGroupRsp res) {
        if (res != null) {
            view.showUserGroups(res);
        } else {
            // With no cache and no login, nothing is requested and the view is not told to hide
            // loading.
            if (AppContext.component().userSession().isLoggedIn()) {
                CallWrapper call = AppContext.component().userApi().getUserGroup(
                        AppContext.component().userSession().getUserId(),
                        new AbstractResponseListener<PBGetUserGroupRsp>() {
                            @Override
                            public void onSuccessResponse(
                                    PBGetUserGroupRsp rspData,
                                    int resultCode, String resultMessage) {
                                handleSuccess(rspData, resultCode, resultMessage);
                            }

                            @Override
                            public void onError(PBGetUserGroupRsp rspData, int resultCode,
                                    String resultMessage) {
                                handleError(rspData, resultCode, resultMessage);
                            }


                            public void handleSuccess(PBGetUserGroupRsp rsp, int code,
                                    String messge) {
                                Logger.logDebug("getUserGroup:%s", rsp);
                                // The cache write is posted to IO while the view updates at once,
                                // so showing groups does not wait on the save.
                                RxThreadUtils.runOnIO(() -> saveLocalUserGroups(rsp));
                                UserGroupPresenter.this.view.showUserGroups(rsp);
                            }

                            void saveLocalUserGroups(PBGetUserGroupRsp res) {
                                AppContext.component().groupCache().saveUserGroups(res);
                            }

                            public void handleError(PBGetUserGroupRsp rspData, int resultCode,
                                    String resultMessage) {
                                // Base error handling runs first, then only hideLoading;
                                // showUserGroups is not called on error.
                                super.onError(rspData, resultCode, resultMessage);
                                UserGroupPresenter.this.view.hideLoading();
                            }
                        });
                // The call is registered only after enqueueRequest has returned it.
                requestTracker.track(call);
            }
        }
    }
}
