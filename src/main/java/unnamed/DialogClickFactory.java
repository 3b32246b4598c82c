package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.live.activity.video.RedPackActivity;

/**
 * The confirm button of the send-red-pack page's balance-short dialog.
 */
public final class DialogClickFactory implements DialogInterface.OnClickListener {
    private final RedPackActivity activity;

    private DialogClickFactory(RedPackActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(RedPackActivity activity) {
        return new DialogClickFactory(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RedPackActivity.dispatchDialogClick(activity, dialog, which);
    }
}
