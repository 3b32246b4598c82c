/*
 * Dialog listener that passes the dialog and the clicked button or item index to the BaseHolder's
 * onDialogClick.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogClickDelegate implements DialogInterface.OnClickListener {

    private final ChatHolders.BaseHolder outer;

    private DialogClickDelegate(ChatHolders.BaseHolder outer) {
        this.outer = outer;
    }

    public static DialogInterface.OnClickListener create(ChatHolders.BaseHolder outer) {
        return new DialogClickDelegate(outer);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.onDialogClick(dialog, which);
    }
}
