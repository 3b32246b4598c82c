/*
 * Dialog button listener that passes the captured activity, the dialog and the pressed button
 * index to SystemInfoActivity.clearAllMessages; unlike the indexed variant, it carries no list
 * position.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity;

public final class SystemInfoDialogListener implements DialogInterface.OnClickListener {
   private final SystemInfoActivity activity;

   private SystemInfoDialogListener(SystemInfoActivity activity) {
      this.activity = activity;
   }

   public static DialogInterface.OnClickListener create(SystemInfoActivity activity) {
      return new SystemInfoDialogListener(activity);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      SystemInfoActivity.clearAllMessages(this.activity, dialog, which);
   }
}
