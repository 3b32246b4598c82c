/*
 * Action0 that calls retrySendMessage on the owning ChatAdapter with the message fixed at
 * creation; call takes no argument, so every invocation retries that same message.
 */
package unnamed;

import rx.functions.Action0;

final class ChatAdapterMessageCall implements Action0 {
   private final ChatAdapter owner;
   private final GroupChatMessage message;

   private ChatAdapterMessageCall(ChatAdapter owner, GroupChatMessage message) {
      this.owner = owner;
      this.message = message;
   }

   public static Action0 create(ChatAdapter owner, GroupChatMessage message) {
      return new ChatAdapterMessageCall(owner, message);
   }

   @Override
   public void call() {
      this.owner.retrySendMessage(this.message);
   }
}
