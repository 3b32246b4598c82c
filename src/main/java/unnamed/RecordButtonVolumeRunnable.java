/*
 * Runnable that calls the static RecordRunnable.callUpdateVolume for the owner captured in create,
 * each time it is run.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordRunnable;

public final class RecordButtonVolumeRunnable implements Runnable {
   private final RecordRunnable owner;

   private RecordButtonVolumeRunnable(RecordRunnable owner) {
      this.owner = owner;
   }

   public static Runnable create(RecordRunnable owner) {
      return new RecordButtonVolumeRunnable(owner);
   }

   @Override
   public void run() {
      RecordRunnable.callUpdateVolume(this.owner);
   }
}
