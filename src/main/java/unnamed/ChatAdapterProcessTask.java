/*
 * Runnable that calls playVoice on the owning ChatAdapter with the message captured at creation,
 * so the task keeps both the adapter and that message referenced until it is dropped.
 */
package unnamed;

final class ChatAdapterProcessTask implements Runnable {
   private final ChatAdapter owner;
   private final GroupChatMessage message;

   private ChatAdapterProcessTask(ChatAdapter owner, GroupChatMessage message) {
      this.owner = owner;
      this.message = message;
   }

   public static Runnable create(ChatAdapter owner, GroupChatMessage message) {
      return new ChatAdapterProcessTask(owner, message);
   }

   @Override
   public void run() {
      this.owner.playVoice(this.message);
   }
}
