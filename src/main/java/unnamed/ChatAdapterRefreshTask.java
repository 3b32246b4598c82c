/*
 * Runnable that calls stopLastPlaying on the ChatAdapter it was created with;
 * ChatAdapterUpdateTask makes the same call.
 */
package unnamed;

final class ChatAdapterRefreshTask implements Runnable {
   private final ChatAdapter owner;

   private ChatAdapterRefreshTask(ChatAdapter owner) {
      this.owner = owner;
   }

   public static Runnable create(ChatAdapter owner) {
      return new ChatAdapterRefreshTask(owner);
   }

   @Override
   public void run() {
      this.owner.stopLastPlaying();
   }
}
