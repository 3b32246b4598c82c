/*
 * Runnable that calls pauseVoice on the ChatAdapter given at creation each time it runs.
 */
package unnamed;

final class ChatAdapterReloadTask implements Runnable {
   private final ChatAdapter owner;

   private ChatAdapterReloadTask(ChatAdapter owner) {
      this.owner = owner;
   }

   public static Runnable create(ChatAdapter owner) {
      return new ChatAdapterReloadTask(owner);
   }

   @Override
   public void run() {
      this.owner.pauseVoice();
   }
}
