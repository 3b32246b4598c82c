/*
 * Dialog button listener bound to one HomeActivity; of creates a new instance per call, and each
 * click hands that activity, the dialog and the button code to HomeActivity.onNoticeClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.main.ui.HomeActivity;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    private final HomeActivity activity;

    private HomeDialogClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener of(HomeActivity activity) {
        return new HomeDialogClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HomeActivity.onNoticeClick(this.activity, dialog, which);
    }
}
