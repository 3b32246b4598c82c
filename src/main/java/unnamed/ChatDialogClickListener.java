/*
 * Dialog click listener that forwards the dialog and the clicked button or item index to
 * ChatFragment.onDialogClick, along with the fragment captured at create.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
    private final ChatFragment fragment;

    private ChatDialogClickListener(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    public static DialogInterface.OnClickListener create(ChatFragment chatFragment) {
        return new ChatDialogClickListener(chatFragment);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // i is the which value Android passes, so button constants and list positions both arrive
        // unchanged.
        ChatFragment.onDialogClick(this.fragment, dialogInterface, i);
    }
}
