/*
 * Runnable that calls resetPlayback on the ChatAdapter given at creation, keeping a reference to
 * that adapter.
 */
package unnamed;

final class ChatAdapterFinishTask implements Runnable {
   private final ChatAdapter owner;

   private ChatAdapterFinishTask(ChatAdapter owner) {
      this.owner = owner;
   }

   public static Runnable create(ChatAdapter owner) {
      return new ChatAdapterFinishTask(owner);
   }

   @Override
   public void run() {
      this.owner.resetPlayback();
   }
}
