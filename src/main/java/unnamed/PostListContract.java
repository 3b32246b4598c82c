/*
 * Groups the post list view, which takes loaded pages or shows loading, with its detachable
 * presenter interface.
 */
package unnamed;

import com.braviro.bobo.protocol.post.PBPostList;

public class PostListContract {
    public interface PostListView {
        void onPostsLoaded(PBPostList postList, boolean isRefresh);

        void showLoading();
    }

    public interface PostListPresenter extends Detachable {
    }
}
