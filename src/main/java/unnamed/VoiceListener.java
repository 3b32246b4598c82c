package unnamed;

import com.braviro.bobo.livevoice.Voice;

/**
 * Voice.EventCallback that forwards each event code and value unchanged to ChatAdapter.access$4400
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
      ChatAdapter.access$4400(this.owner, event, value);
   }
}
