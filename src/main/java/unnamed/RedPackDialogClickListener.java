/*
 * Forwards each dialog button click to RedPackActivity.dispatchDialogClick for the activity fixed
 * at creation.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.live.activity.video.RedPackActivity;

/**
 * The confirm button of the send-red-pack page's balance-short dialog.
 */
public final class RedPackDialogClickListener implements DialogInterface.OnClickListener {
    private final RedPackActivity activity;

    private RedPackDialogClickListener(RedPackActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RedPackActivity activity) {
        return new RedPackDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and which are passed unchanged, so the activity's handler decides which
        // button was pressed.
        RedPackActivity.dispatchDialogClick(activity, dialog, which);
    }
}
