package unnamed;

/**
 * Runnable that passes the message and its list position, both fixed at creation, to
 * ChatAdapter.markPlaying.
 */
final class ChatAdapterRetryTask implements Runnable {
   private final ChatAdapter owner;
   private final GroupChatMessage message;
   private final int position;

   private ChatAdapterRetryTask(ChatAdapter owner, GroupChatMessage message, int position) {
      this.owner = owner;
      this.message = message;
      this.position = position;
   }

   public static Runnable create(ChatAdapter owner, GroupChatMessage message, int position) {
      return new ChatAdapterRetryTask(owner, message, position);
   }

   @Override
   public void run() {
      this.owner.markPlaying(this.message, this.position);
   }
}
