/*
 * Runnable that hands the message fixed at creation to the static ChatAdapter.persistGiftMessage
 * whenever it runs.
 */
package unnamed;

final class ChatAdapterMessageTask implements Runnable {
   private final GroupChatMessage message;

   private ChatAdapterMessageTask(GroupChatMessage message) {
      this.message = message;
   }

   public static Runnable create(GroupChatMessage message) {
      return new ChatAdapterMessageTask(message);
   }

   @Override
   public void run() {
      ChatAdapter.persistGiftMessage(this.message);
   }
}
