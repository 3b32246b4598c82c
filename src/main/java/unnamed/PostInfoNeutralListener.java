/*
 * Dialog button listener that keeps the PostInfoActivity given to create and forwards each click,
 * with the dialog and the button value, to the static PostInfoActivity.onNeutralClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

public final class PostInfoNeutralListener implements DialogInterface.OnClickListener {
    private final PostInfoActivity activity;

    private PostInfoNeutralListener(PostInfoActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PostInfoActivity activity) {
        return new PostInfoNeutralListener(activity);
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        PostInfoActivity.onNeutralClick(activity, arg0, arg1);
    }
}
