/*
 * RxJava Action0 that calls retryGift on the owning ChatAdapter with the message fixed at
 * creation; call takes no argument, so every invocation retries that same message.
 */
package unnamed;

import rx.functions.Action0;

final class ChatAdapterHideCall implements Action0 {
   private final ChatAdapter owner;
   private final GroupChatMessage message;

   private ChatAdapterHideCall(ChatAdapter owner, GroupChatMessage message) {
      this.owner = owner;
      this.message = message;
   }

   public static Action0 create(ChatAdapter owner, GroupChatMessage message) {
      return new ChatAdapterHideCall(owner, message);
   }

   @Override
   public void call() {
      this.owner.retryGift(this.message);
   }
}
