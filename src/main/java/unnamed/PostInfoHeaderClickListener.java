/*
 * View click listener that keeps the PostInfoActivity given to create and forwards each click,
 * together with the clicked view, to the static PostInfoActivity.onHeaderClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

public final class PostInfoHeaderClickListener implements View.OnClickListener {
    private final PostInfoActivity activity;

    private PostInfoHeaderClickListener(PostInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PostInfoActivity activity) {
        return new PostInfoHeaderClickListener(activity);
    }

    @Override
    public void onClick(View arg) {
        PostInfoActivity.onHeaderClick(activity, arg);
    }
}
