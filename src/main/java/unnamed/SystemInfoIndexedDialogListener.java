/*
 * Dialog button listener bound to one list position: create stores the activity and position, and
 * a click passes both, with the dialog and button index, to SystemInfoActivity.deleteMessage.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity;

public final class SystemInfoIndexedDialogListener implements DialogInterface.OnClickListener {
   private final SystemInfoActivity activity;
   private final int position;

   private SystemInfoIndexedDialogListener(SystemInfoActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   public static DialogInterface.OnClickListener create(SystemInfoActivity activity, int position) {
      return new SystemInfoIndexedDialogListener(activity, position);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      SystemInfoActivity.deleteMessage(this.activity, this.position, dialog, which);
   }
}
