package unnamed;

import android.content.DialogInterface;

/**
 * Holds the same data as ChatAdapterConfirmListener but forwards it in key, time, value order to
 * RedPackCheckCallback.grabRedPack, followed by the dialog and the button index.
 */
final class ChatAdapterCancelListener implements DialogInterface.OnClickListener {
   private final RedPackCheckCallback owner;
   private final String key;
   private final long time;
   private final String value;

   private ChatAdapterCancelListener(RedPackCheckCallback owner, String key, long time, String value) {
      this.owner = owner;
      this.key = key;
      this.time = time;
      this.value = value;
   }

   public static DialogInterface.OnClickListener create(RedPackCheckCallback owner, String key, long time, String value) {
      return new ChatAdapterCancelListener(owner, key, time, value);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      this.owner.grabRedPack(this.key, this.time, this.value, dialog, which);
   }
}
