/*
 * Routes dialog button presses to InformationActivity.onLogoutConfirmed for the activity captured
 * at creation.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity;

public final class InformationDialogListener implements DialogInterface.OnClickListener {

    private final InformationActivity activity;

    private InformationDialogListener(InformationActivity activity) {

        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(InformationActivity activity) {

        return new InformationDialogListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog and which pass through unchanged, so onLogoutConfirmed makes any distinction
        // between buttons, not this listener.
        InformationActivity.onLogoutConfirmed(activity, dialog, which);
    }
}
