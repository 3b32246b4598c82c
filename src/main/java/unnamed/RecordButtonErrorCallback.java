/*
 * Shared stateless singleton that casts each value to Throwable and passes it to the static
 * RecordButton.reportError. A value of another type throws ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordButton;
import rx.functions.Action1;

public final class RecordButtonErrorCallback implements Action1 {
   private static final RecordButtonErrorCallback INSTANCE = new RecordButtonErrorCallback();

   private RecordButtonErrorCallback() {
   }

   public static Action1 getInstance() {
      return INSTANCE;
   }

   @Override
   public void call(Object value) {
      RecordButton.reportError((Throwable) value);
   }
}
