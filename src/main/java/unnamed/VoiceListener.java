package unnamed;

import com.braviro.bobo.livevoice.Voice;

/**
 * Voice.EventCallback that forwards each event code and value unchanged to ChatAdapter.onVoiceEvent
 * on the owner.
 */
final class VoiceListener implements Voice.EventCallback {
   private final ChatAdapter owner;

   private VoiceListener(ChatAdapter owner) {
      this.owner = owner;
   }

   public static Voice.EventCallback create(ChatAdapter owner) {
      return new VoiceListener(owner);
   }

   @Override
   public void onEvent(int event, int value) {
      this.owner.onVoiceEvent(event, value);
   }
}
