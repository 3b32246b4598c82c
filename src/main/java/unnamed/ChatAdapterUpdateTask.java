/*
 * Runnable that calls stopLastPlaying on the ChatAdapter given at creation, the same call that
 * ChatAdapterRefreshTask makes.
 */
package unnamed;

final class ChatAdapterUpdateTask implements Runnable {
   private final ChatAdapter owner;

   private ChatAdapterUpdateTask(ChatAdapter owner) {
      this.owner = owner;
   }

   public static Runnable create(ChatAdapter owner) {
      return new ChatAdapterUpdateTask(owner);
   }

   @Override
   public void run() {
      this.owner.stopLastPlaying();
   }
}
