/*
 * Presenter for a group and post list screen. Each request is forwarded to the group service, and
 * its callback updates the view. The only state is the view reference, which is set in the
 * constructor and used by every callback.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBGroupList;
import com.braviro.bobo.protocol.post.PBPostList;

public class PostListPresenter implements GroupListContract.GroupListPresenter {

    private GroupListContract.GroupListView view;

    /**
     * The view is kept for the presenter's whole life; detach is empty and leaves it in place.
     */
    public PostListPresenter(GroupListContract.GroupListView view) {
        this.view = view;
    }

    @Override
    public void detach() {
    }

    @Override
    public void loadPosts(boolean isByPosts, int offset, int limit) {
        AppContext.component().groupService().groupListAndSearch(isByPosts, offset, limit, new ResponseCallback<PBPostList>() {
            @Override
            public void onSuccess(PBPostList message, int resultCode, String resultMsg) {
                onPostsLoaded(message, resultCode, resultMsg);
            }

            @Override
            public void onError(PBPostList message, int resultCode, String resultMsg) {
                onPostsFailed(message, resultCode, resultMsg);
            }

            void onPostsLoaded(PBPostList resp, int resultCode, String resultMsg) {
                // The second argument is true only for the first page: offset 0 gives true, offset
                // 20 gives false.
                view.showPostList(resp, offset == 0);
            }

            void onPostsFailed(PBPostList message, int resultCode, String resultMsg) {
                // The base ResponseCallback error handling runs first, then the view is told to
                // show loading.
                super.onError(message, resultCode, resultMsg);
                view.showLoading();
            }
        });
    }

    @Override
    public void loadGroupById(String groupId) {
        AppContext.component().groupService().queryGroup(0, groupId, null, 0, 0, new ResponseCallback<PBGroupList>() {
            @Override
            public void onSuccess(PBGroupList message, int resultCode, String resultMsg) {
                onGroupLoaded(message, resultCode, resultMsg);
            }

            @Override
            public void onError(PBGroupList message, int resultCode, String resultMsg) {
                onGroupFailed(message, resultCode, resultMsg);
            }

            void onGroupLoaded(PBGroupList resp, int resultCode, String resultMsg) {
                // The whole group list response goes to the view without filtering.
                view.showGroupList(resp);
            }

            void onGroupFailed(PBGroupList message, int resultCode, String resultMsg) {
                super.onError(message, resultCode, resultMsg);
                view.showLoading();
            }
        });
    }

    @Override
    public void searchGroups(String keyword) {
        // The keyword is passed to canUserCreateGroup. With no onError override, a failure gets
        // only the base ResponseCallback handling and loading stays visible.
        AppContext.component().groupService().canUserCreateGroup(keyword, new ResponseCallback<PBMessageResponse>() {
            @Override
            public void onSuccess(PBMessageResponse message, int resultCode, String resultMsg) {
                onActionDone(message, resultCode, resultMsg);
            }

            void onActionDone(PBMessageResponse resp, int resultCode, String resultMsg) {
                // Success only hides loading; the response itself is not used.
                view.hideLoading();
            }
        });
    }
}
