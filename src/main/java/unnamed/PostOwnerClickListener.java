/*
 * View click listener that keeps both the PostInfoActivity and the PBPost given to create, so each
 * click reports that post, along with the clicked view, to the static
 * PostInfoActivity.onPostOwnerClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;
import com.braviro.bobo.protocol.post.PBPost;

public final class PostOwnerClickListener implements View.OnClickListener {
    private final PostInfoActivity activity;

    private final PBPost post;

    private PostOwnerClickListener(PostInfoActivity activity, PBPost post) {
        this.activity = activity;
        this.post = post;
    }

    public static View.OnClickListener create(PostInfoActivity activity, PBPost post) {
        return new PostOwnerClickListener(activity, post);
    }

    @Override
    public void onClick(View arg) {
        PostInfoActivity.onPostOwnerClick(activity, post, arg);
    }
}
