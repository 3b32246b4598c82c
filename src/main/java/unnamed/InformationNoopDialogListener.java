/*
 * A single shared instance passes each dialog button press, with the dialog and which, to the
 * static InformationActivity$2.dismissDialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.user.activity.edit.InformationActivity$2;

public final class InformationNoopDialogListener implements DialogInterface.OnClickListener {

    /**
     * Holds no fields, so one eagerly created object can be attached to any number of dialogs.
     */
    private static final InformationNoopDialogListener instance = new InformationNoopDialogListener();

    private InformationNoopDialogListener() {

    }

    public static DialogInterface.OnClickListener getInstance() {

        return instance;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        InformationActivity$2.dismissDialog(dialog, which);
    }
}
