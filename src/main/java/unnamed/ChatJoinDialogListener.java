/*
 * Turns a DialogInterface button click into a static call on ChatFragmentJoinRoomCallback. The
 * owner is fixed when the listener is created.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groupchat.activity.ChatFragmentJoinRoomCallback;

/**
 * Dialog button listener that passes the dialog and the clicked button index unchanged to
 * ChatFragmentJoinRoomCallback.dispatchDialogClick.
 */
public final class ChatJoinDialogListener implements DialogInterface.OnClickListener {
   private final ChatFragmentJoinRoomCallback owner;

   private ChatJoinDialogListener(ChatFragmentJoinRoomCallback owner) {
      this.owner = owner;
   }

   /**
    * Each call builds a new listener, so listeners made for different owners never share state.
    */
   public static DialogInterface.OnClickListener create(ChatFragmentJoinRoomCallback owner) {
      return new ChatJoinDialogListener(owner);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      // The owner goes in as the first argument because dispatchDialogClick is static, not a
      // method called on the owner.
      ChatFragmentJoinRoomCallback.dispatchDialogClick(this.owner, dialog, which);
   }
}
