package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordButton$1;

/**
 * Runs the owner's first action when executed; the owner is held strongly until then.
 */
public final class RecordButtonFirstRunnable implements Runnable {
   private final RecordButton$1 owner;

   private RecordButtonFirstRunnable(RecordButton$1 owner) {
      this.owner = owner;
   }

   public static Runnable create(RecordButton$1 owner) {
      return new RecordButtonFirstRunnable(owner);
   }

   @Override
   public void run() {
      RecordButton$1.runFirstAction(this.owner);
   }
}
