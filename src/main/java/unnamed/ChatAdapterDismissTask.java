/*
 * Runnable that passes the message fixed at creation to the static ChatAdapter.persistGift each
 * time it runs.
 */
package unnamed;

final class ChatAdapterDismissTask implements Runnable {
   private final GroupChatMessage message;

   private ChatAdapterDismissTask(GroupChatMessage message) {
      this.message = message;
   }

   public static Runnable create(GroupChatMessage message) {
      return new ChatAdapterDismissTask(message);
   }

   @Override
   public void run() {
      ChatAdapter.persistGift(this.message);
   }
}
