/*
 * Dialog listener bound to one BaseHolder. On each click it hands that holder, the dialog and the
 * which index to the static ChatHolders.BaseHolder.access$2500.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogOptionForwarder implements DialogInterface.OnClickListener {

    private final ChatHolders.BaseHolder outer;

    private DialogOptionForwarder(ChatHolders.BaseHolder outer) {
        this.outer = outer;
    }

    public static DialogInterface.OnClickListener create(ChatHolders.BaseHolder outer) {
        return new DialogOptionForwarder(outer);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ChatHolders.BaseHolder.access$2500(outer, dialog, which);
    }
}
