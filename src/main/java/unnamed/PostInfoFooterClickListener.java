/*
 * View click listener that keeps the PostInfoActivity given to create and forwards each click,
 * together with the clicked view, to the static PostInfoActivity.onFooterClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

public final class PostInfoFooterClickListener implements View.OnClickListener {
    private final PostInfoActivity activity;

    private PostInfoFooterClickListener(PostInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PostInfoActivity activity) {
        return new PostInfoFooterClickListener(activity);
    }

    @Override
    public void onClick(View arg) {
        PostInfoActivity.onFooterClick(activity, arg);
    }
}
