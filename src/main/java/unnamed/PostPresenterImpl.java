/*
 * Presenter for a single post screen that sends one group service request per action and routes
 * the outcome to PostView. Most requests use a ResponseCallback whose success and error overrides
 * forward to small helper methods. submitAction uses a result-code lambda instead. The view set in
 * the constructor is the only state, and detach leaves it in place.
 */
package unnamed;

import com.braviro.bobo.protocol.user.PBWinUser;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBJoinGroupRsp;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.order.PBGiftTransaction;
import com.braviro.bobo.protocol.post.PBPost;

public class PostPresenterImpl extends DetachablePresenter implements PostContract.PostPresenter {

    private PostContract.PostView view;

    public PostPresenterImpl(PostContract.PostView view) {
        this.view = view;
    }

    @Override
    public void loadPost(String postId) {
        // Success passes the post to the view; any error passes its code and message to onError.
        AppContext.component().groupService().getPostById(postId, new ResponseCallback<PBPost>() {
            @Override
            public void onSuccess(PBPost post, int resultCode, String resultMsg) {
                onPostLoaded(post, resultCode, resultMsg);
            }

            @Override
            public void onError(PBPost post, int resultCode, String resultMsg) {
                onPostLoadFailed(post, resultCode, resultMsg);
            }

            void onPostLoaded(PBPost post, int resultCode, String resultMsg) {
                view.onPostLoaded(post);
            }

            void onPostLoadFailed(PBPost post, int resultCode, String resultMsg) {
                view.onError(resultCode, resultMsg);
            }
        });
    }

    @Override
    public void joinGroup(String groupId, String postId, Integer group, Integer leftDays) {
        // Only groupId and postId go to the service; group and leftDays are used only to build the
        // pending-status toast.
        AppContext.component().groupService().joinGroup(groupId, postId, new ResponseCallback<PBJoinGroupRsp>() {
            @Override
            public void onSuccess(PBJoinGroupRsp joinGroupRsp, int resultCode, String resultMsg) {
                onJoinSucceeded(joinGroupRsp, resultCode, resultMsg);
            }

            @Override
            public void onError(PBJoinGroupRsp joinGroupRsp, int resultCode, String resultMsg) {
                onJoinFailed(joinGroupRsp, resultCode, resultMsg);
            }

            void onJoinSucceeded(PBJoinGroupRsp resp, int resultCode, String resultMsg) {
                // A null isApprovedNow counts as false, so the pending-status text is shown and
                // onJoinSuccess is not called.
                if (NullSafe.toBoolean(resp.isApprovedNow)) {
                    ToastUtils.showBottomToast("已成功关注");
                    view.onJoinSuccess();
                } else {

                    String content = AppContext.component().groupCache().getFollowStatusText(group, leftDays);
                    ToastUtils.showBottomToast(content);
                }
            }

            void onJoinFailed(PBJoinGroupRsp resp, int resultCode, String resultMsg) {
                // Being the owner or already a member gets the success toast, but onJoinSuccess is
                // not called.
                if (resultCode == TVError.GROUP_MEMBER_JOIN_BUT_IS_OWNER.getValue()
                        || resultCode == TVError.GROUP_MEMBER_JOIN_ALREADY_MEMBER.getValue()) {
                    ToastUtils.showBottomToast("已成功关注");
                } else if (resp != null && resultCode == TVError.GROUP_REMOVE_NOT_ALLOW_JOIN.getValue()) {
                    ToastUtils.showBottomToast(R.string.ex_not_allow_join, resp.leftDays);
                } else {
                    ErrorMessages.showErrorToast(resultCode, resultMsg);
                }
            }

            @Override
            public void onFinish() {
                // The base finish handling runs before the loading dialog is dismissed.
                super.onFinish();
                LoadingDialogHelper.dismissLoading();
            }
        });
    }

    @Override
    public void refreshPost(String postId) {
        // The upvote request's returned post is handed to onPostRefreshed; with no onError
        // override, failures get only the base handling.
        AppContext.component().groupService().upvotePost(postId, new ResponseCallback<PBPost>() {
            @Override
            public void onSuccess(PBPost pbPost, int resultCode, String resultMsg) {
                onPostRefreshed(pbPost, resultCode, resultMsg);
            }

            void onPostRefreshed(PBPost resp, int resultCode, String resultMsg) {
                view.onPostRefreshed(resp);
            }
        });
    }

    @Override
    public void rewardPost(String postId, String targetUserId, Integer giftCoin) {
        // The gift transaction from the server goes straight to the view.
        AppContext.component().groupService().postReward(postId, targetUserId, giftCoin, new ResponseCallback<PBGiftTransaction>() {
            @Override
            public void onSuccess(PBGiftTransaction resp, int resultCode, String resultMsg) {
                onRewardSent(resp, resultCode, resultMsg);
            }

            void onRewardSent(PBGiftTransaction resp, int resultCode, String resultMsg) {
                Logger.logDebug("postReward:%s", resp);
                view.onRewardSent(resp);
            }
        });
    }

    @Override
    public void setTop(String postId) {
        AppContext.component().groupService().setPostTop(postId, new ResponseCallback<PBPost>() {
            @Override
            public void onSuccess(PBPost pbPost, int resultCode, String resultMsg) {
                onTopSet(pbPost, resultCode, resultMsg);
            }

            void onTopSet(PBPost resp, int resultCode, String resultMsg) {
                Logger.logDebug("postActionSetTop ok:%s", resp);
                // true marks this as a set-top result, so the view can tell it from cancelTop's
                // false.
                view.onTopChanged(resp, true);
            }
        });

    }

    @Override
    public void cancelTop(String postId) {
        AppContext.component().groupService().cancelPostTop(postId, new ResponseCallback<PBPost>() {
            @Override
            public void onSuccess(PBPost pbPost, int resultCode, String resultMsg) {
                onTopCancelled(pbPost, resultCode, resultMsg);
            }

            void onTopCancelled(PBPost resp, int resultCode, String resultMsg) {
                Logger.logDebug("postActionCancelTop ok:%s", resp);
                view.onTopChanged(resp, false);
            }
        });

    }

    @Override
    public void deletePost(String postId) {
        // The response body is only logged; the view just learns that the post was deleted.
        AppContext.component().groupService().deletePost(postId, new ResponseCallback<PBMessageResponse>() {
            @Override
            public void onSuccess(PBMessageResponse pbMessageResponse, int resultCode, String resultMsg) {
                onDeleted(pbMessageResponse, resultCode, resultMsg);
            }

            void onDeleted(PBMessageResponse resp, int resultCode, String resultMsg) {
                Logger.logDebug("deletePost ok:%s", resp);
                view.onPostDeleted();
            }
        });
    }

    @Override
    public void unlockPost(String postId) {
        // The current user's copy from the session is sent along with the post id to check access.
        PBWinUser currentUser = AppContext.component().userSession().getUserCopy();
        AppContext.component().groupService().checkPost(postId, currentUser, new ResponseCallback<PBPost>() {
            @Override
            public void onSuccess(PBPost pbPost, int resultCode, String resultMsg) {
                onPostUnlocked(pbPost, resultCode, resultMsg);
            }

            @Override
            public void onError(PBPost pbPost, int resultCode, String resultMsg) {
                onUnlockFailed(pbPost, resultCode, resultMsg);
            }

            void onPostUnlocked(PBPost resp, int resultCode, String resultMsg) {
                view.onPostUnlocked(resp);
            }

            void onUnlockFailed(PBPost resp, int resultCode, String resultMsg) {
                // Only an insufficient-balance error reaches the view; any other error code
                // produces no view call.
                if (resultCode == TVError.WIN_BALANCE_NOT_ENOUGH.getValue()) {
                    view.onBalanceNotEnough();
                }
            }
        });
    }

    @Override
    public void detach() {
    }

    @Override
    public void submitAction(String postId, Integer actionType) {
        // The request reports just a result code and message, which handleResult sorts into view
        // callbacks.
        AppContext.component().groupService().promotePost(postId, actionType,
                (resultCode, resultMsg) -> handleResult(resultCode, resultMsg));
    }

    private void handleResult(Integer resResultCode, String resResultMsg) {
        // Success calls onActionSuccess, insufficient balance calls onBalanceNotEnough, and any
        // other code toasts the server message.
        if (resResultCode.intValue() == TVError.SUCCESS.getValue()) {
            view.onActionSuccess();
        } else if (resResultCode.intValue() == TVError.WIN_BALANCE_NOT_ENOUGH.getValue()) {
            view.onBalanceNotEnough();
        } else {
            ToastUtils.showBottomToast(resResultMsg);
        }
    }
}
