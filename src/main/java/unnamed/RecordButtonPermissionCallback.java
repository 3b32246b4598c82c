/*
 * Action1 adapter that casts each emitted value to Boolean and passes it, with the captured
 * button, to the static RecordButton.dispatchPermissionResult.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordButton;
import rx.functions.Action1;

public final class RecordButtonPermissionCallback implements Action1 {
   private final RecordButton button;

   private RecordButtonPermissionCallback(RecordButton button) {
      this.button = button;
   }

   public static Action1 create(RecordButton button) {
      return new RecordButtonPermissionCallback(button);
   }

   @Override
   public void call(Object value) {
      RecordButton.dispatchPermissionResult(this.button, (Boolean) value);
   }
}
