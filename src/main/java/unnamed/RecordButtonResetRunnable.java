/*
 * Runnable that calls the static RecordRunnable.callReset on the owner captured at creation, each
 * time it is run.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordRunnable;

public final class RecordButtonResetRunnable implements Runnable {
   private final RecordRunnable owner;

   private RecordButtonResetRunnable(RecordRunnable owner) {
      this.owner = owner;
   }

   public static Runnable create(RecordRunnable owner) {
      return new RecordButtonResetRunnable(owner);
   }

   @Override
   public void run() {
      RecordRunnable.callReset(this.owner);
   }
}
