/*
 * Captures a button and its RecordInfo in create; run then passes both to the static
 * RecordButton.finishRecord, which lets the call happen later or on another thread.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordButton;

public final class RecordButtonFinishRunnable implements Runnable {
   private final RecordButton button;
   private final RecordButton.RecordInfo info;

   private RecordButtonFinishRunnable(RecordButton button, RecordButton.RecordInfo info) {
      this.button = button;
      this.info = info;
   }

   public static Runnable create(RecordButton button, RecordButton.RecordInfo info) {
      return new RecordButtonFinishRunnable(button, info);
   }

   @Override
   public void run() {
      RecordButton.finishRecord(this.button, this.info);
   }
}
