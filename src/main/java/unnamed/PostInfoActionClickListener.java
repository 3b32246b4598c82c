/*
 * View click listener that keeps the PostInfoActivity given to create and forwards each click,
 * together with the clicked view, to the static PostInfoActivity.onActionClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

public final class PostInfoActionClickListener implements View.OnClickListener {
    private final PostInfoActivity activity;

    private PostInfoActionClickListener(PostInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PostInfoActivity activity) {
        return new PostInfoActionClickListener(activity);
    }

    @Override
    public void onClick(View arg) {
        PostInfoActivity.onActionClick(activity, arg);
    }
}
