/*
 * Shared, stateless dialog button listener that passes the dialog and the button value to the
 * static PostInfoActivity.onCancelClick; unlike its siblings, it holds no activity reference.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;

public final class PostInfoDismissListener implements DialogInterface.OnClickListener {
    private static final PostInfoDismissListener INSTANCE = new PostInfoDismissListener();

    private PostInfoDismissListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        PostInfoActivity.onCancelClick(arg0, arg1);
    }
}
