/*
 * Loads one page of a group's posts through the group service and reports the outcome to the view.
 * A result goes to onPostsLoaded and counts as a refresh when the offset is zero. An error first
 * runs the callback's default error handling and then calls showLoading.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.post.PBPostList;
import com.squareup.wire.Message;

public class PostListPresenterImpl implements PostListContract.PostListPresenter {
    private PostListContract.PostListView view;

    public PostListPresenterImpl(PostListContract.PostListView view) {
        this.view = view;
    }

    @Override
    public void detach() {

    }

    /**
     * offset is final because the anonymous callback reads it when the response arrives, to decide
     * isRefresh.
     */
    public void loadPosts(String groupId, final int offset, int limit) {
        AppContext.component().groupService().getGroupPostList(groupId, limit, offset, new ResponseCallback<PBPostList>() {
            @Override
            public void onSuccess(PBPostList message, int code, String msg) {
                onPostsReceived(message, code, msg);
            }

            public void onPostsReceived(PBPostList postList, int code, String msg) {
                view.onPostsLoaded(postList, offset == 0);
            }

            @Override
            public void onError(PBPostList message, int code, String msg) {
                onPostsError(message, code, msg);
            }

            public void onPostsError(PBPostList postList, int code, String msg) {
                super.onError(postList, code, msg);
                view.showLoading();
            }
        });
    }
}
