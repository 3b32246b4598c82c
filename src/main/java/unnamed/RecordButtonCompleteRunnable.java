/*
 * Holds a RecordButton and its RecordInfo from creation, so that a later run() hands both
 * unchanged to the static RecordButton.dispatchRecordComplete.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordButton;

public final class RecordButtonCompleteRunnable implements Runnable {
   private final RecordButton button;
   private final RecordButton.RecordInfo info;

   private RecordButtonCompleteRunnable(RecordButton button, RecordButton.RecordInfo info) {
      this.button = button;
      this.info = info;
   }

   public static Runnable create(RecordButton button, RecordButton.RecordInfo info) {
      return new RecordButtonCompleteRunnable(button, info);
   }

   @Override
   public void run() {
      RecordButton.dispatchRecordComplete(this.button, this.info);
   }
}
