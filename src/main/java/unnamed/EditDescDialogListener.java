/*
 * Routes dialog button presses to EditDescActivity$1.onDialogConfirm for the holder captured at
 * creation.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.user.activity.edit.EditDescActivity$1;

public final class EditDescDialogListener implements DialogInterface.OnClickListener {

    private final EditDescActivity$1 holder;

    private EditDescDialogListener(EditDescActivity$1 holder) {

        this.holder = holder;
    }

    public static DialogInterface.OnClickListener create(
            EditDescActivity$1 holder) {

        return new EditDescDialogListener(holder);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // which is handed over unchanged, so onDialogConfirm must tell one button, such as
        // DialogInterface.BUTTON_POSITIVE, from another.
        EditDescActivity$1.onDialogConfirm(holder, dialog, which);
    }
}
