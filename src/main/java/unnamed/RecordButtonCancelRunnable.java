/*
 * Runnable that, when run, calls the static RecordButton.cancelPending for the button captured in
 * create.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordButton;

public final class RecordButtonCancelRunnable implements Runnable {
   private final RecordButton button;

   private RecordButtonCancelRunnable(RecordButton button) {
      this.button = button;
   }

   public static Runnable create(RecordButton button) {
      return new RecordButtonCancelRunnable(button);
   }

   @Override
   public void run() {
      RecordButton.cancelPending(this.button);
   }
}
