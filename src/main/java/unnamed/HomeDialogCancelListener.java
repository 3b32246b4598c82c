/*
 * Stateless dialog button listener shared through one instance; each click passes the dialog and
 * the pressed button code straight to the static HomeActivity.onExitDialogClick.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.main.ui.HomeActivity;

public final class HomeDialogCancelListener implements DialogInterface.OnClickListener {
    private static final HomeDialogCancelListener INSTANCE = new HomeDialogCancelListener();

    private HomeDialogCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HomeActivity.onExitDialogClick(dialog, which);
    }
}
