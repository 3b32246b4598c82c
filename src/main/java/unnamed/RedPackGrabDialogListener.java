package unnamed;

import android.content.DialogInterface;

/**
 * Holds the same data as RedPackListDialogListener but forwards it in key, time, value order to
 * RedPackCheckCallback.grabRedPack, followed by the dialog and the button index.
 */
final class RedPackGrabDialogListener implements DialogInterface.OnClickListener {
   private final RedPackCheckCallback owner;
   private final String key;
   private final long time;
   private final String value;

   private RedPackGrabDialogListener(RedPackCheckCallback owner, String key, long time, String value) {
      this.owner = owner;
      this.key = key;
      this.time = time;
      this.value = value;
   }

   public static DialogInterface.OnClickListener create(RedPackCheckCallback owner, String key, long time, String value) {
      return new RedPackGrabDialogListener(owner, key, time, value);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.owner.grabRedPack(this.key, this.time, this.value, dialog, which);
   }
}
