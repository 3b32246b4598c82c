/*
 * Voice event callback that forwards both integers unchanged, with the captured button, to the
 * static RecordButton.dispatchVoiceEvent.
 */
package unnamed;

import com.braviro.bobo.livevoice.Voice;
import com.braviro.bobo.modules.live.activity.record.RecordButton;

public final class RecordButtonVoiceListener implements Voice.EventCallback {
   private final RecordButton button;

   private RecordButtonVoiceListener(RecordButton button) {
      this.button = button;
   }

   public static Voice.EventCallback create(RecordButton button) {
      return new RecordButtonVoiceListener(button);
   }

   @Override
   public void onEvent(int first, int second) {
      RecordButton.dispatchVoiceEvent(this.button, first, second);
   }
}
