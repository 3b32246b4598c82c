package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment$4;

/**
 * Dialog button listener that passes the dialog and the clicked button index unchanged to
 * ChatFragment$4.onDialogClick.
 */
public final class FragmentFourDialogListener implements DialogInterface.OnClickListener {
   private final ChatFragment$4 owner;

   private FragmentFourDialogListener(ChatFragment$4 owner) {
      this.owner = owner;
   }

   public static DialogInterface.OnClickListener create(ChatFragment$4 owner) {
      return new FragmentFourDialogListener(owner);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      ChatFragment$4.onDialogClick(this.owner, dialog, which);
   }
}
