package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordButton;

/**
 * Runs the button's cancel-pending step when executed; the button is held strongly until then.
 */
public final class RecordButtonRefreshRunnable implements Runnable {
   private final RecordButton button;

   private RecordButtonRefreshRunnable(RecordButton button) {
      this.button = button;
   }

   public static Runnable create(RecordButton button) {
      return new RecordButtonRefreshRunnable(button);
   }

   @Override
   public void run() {
      RecordButton.cancelPending(this.button);
   }
}
