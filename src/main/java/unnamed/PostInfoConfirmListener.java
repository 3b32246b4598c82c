/*
 * Dialog button listener that keeps the PostInfoActivity given to create and forwards each click,
 * with the dialog and the button value, to the static PostInfoActivity.onConfirmClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

public final class PostInfoConfirmListener implements DialogInterface.OnClickListener {
    private final PostInfoActivity activity;

    private PostInfoConfirmListener(PostInfoActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PostInfoActivity activity) {
        return new PostInfoConfirmListener(activity);
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        PostInfoActivity.onConfirmClick(activity, arg0, arg1);
    }
}
