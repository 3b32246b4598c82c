/*
 * Runnable that passes the message fixed at creation to the static ChatAdapter.persistMessage each
 * time it runs.
 */
package unnamed;

final class ChatAdapterMarkReadTask implements Runnable {
   private final GroupChatMessage message;

   private ChatAdapterMarkReadTask(GroupChatMessage message) {
      this.message = message;
   }

   public static Runnable create(GroupChatMessage message) {
      return new ChatAdapterMarkReadTask(message);
   }

   @Override
   public void run() {
      ChatAdapter.persistMessage(this.message);
   }
}
