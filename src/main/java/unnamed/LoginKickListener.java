/*
 * Positive-button handler for the dialog that onLoginElsewhere shows; it keeps the activity that
 * was checked there and passes each click to UiUtils.goToLogin.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class LoginKickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    private LoginKickListener(final Activity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(final Activity activity) {
        return new LoginKickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UiUtils.goToLogin(activity, dialog, which);
    }
}
