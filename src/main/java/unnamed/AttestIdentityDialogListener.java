package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.user.activity.edit.AttestIdentityActivity;

/**
 * Dialog button listener that keeps the title and message it was created with, so bindIdentity
 * receives them alongside the dialog and pressed button.
 */
public final class AttestIdentityDialogListener implements DialogInterface.OnClickListener {

    private final AttestIdentityActivity activity;

    private final String title;

    private final String message;

    private AttestIdentityDialogListener(
            AttestIdentityActivity activity,
            String title,
            String message) {

        this.activity = activity;

        this.title = title;

        this.message = message;
    }

    public static DialogInterface.OnClickListener create(
            AttestIdentityActivity activity,
            String title,
            String message) {

        return new AttestIdentityDialogListener(activity, title, message);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        AttestIdentityActivity.bindIdentity(activity, title, message, dialog, which);
    }
}
