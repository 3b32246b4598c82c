package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordRunnable;

/**
 * Runs the owner's second action when executed; the owner is held strongly until then.
 */
public final class RecordButtonSecondRunnable implements Runnable {
   private final RecordRunnable owner;

   private RecordButtonSecondRunnable(RecordRunnable owner) {
      this.owner = owner;
   }

   public static Runnable create(RecordRunnable owner) {
      return new RecordButtonSecondRunnable(owner);
   }

   @Override
   public void run() {
      RecordRunnable.callUpdateVolume(this.owner);
   }
}
