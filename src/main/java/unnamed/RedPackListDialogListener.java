package unnamed;

import android.content.DialogInterface;

/**
 * Dialog click listener for a RedPackCheckCallback. The key, value and time fixed at creation go
 * to RedPackCheckCallback.openRedPackListAfterConfirm, followed by the dialog and the button index.
 */
final class RedPackListDialogListener implements DialogInterface.OnClickListener {
   private final RedPackCheckCallback owner;
   private final String key;
   private final String value;
   private final long time;

   private RedPackListDialogListener(RedPackCheckCallback owner, String key, String value, long time) {
      this.owner = owner;
      this.key = key;
      this.value = value;
      this.time = time;
   }

   public static DialogInterface.OnClickListener create(RedPackCheckCallback owner, String key, String value, long time) {
      return new RedPackListDialogListener(owner, key, value, time);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.owner.openRedPackListAfterConfirm(this.key, this.value, this.time, dialog, which);
   }
}
