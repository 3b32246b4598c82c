/*
 * Action0 that calls retrySendGift on the owning ChatAdapter with the message captured at
 * creation; ChatAdapterHideCall holds the same data but calls retryGift instead.
 */
package unnamed;

import rx.functions.Action0;

final class ChatAdapterRetrySendGiftTask implements Action0 {
   private final ChatAdapter owner;
   private final GroupChatMessage message;

   private ChatAdapterRetrySendGiftTask(ChatAdapter owner, GroupChatMessage message) {
      this.owner = owner;
      this.message = message;
   }

   public static Action0 create(ChatAdapter owner, GroupChatMessage message) {
      return new ChatAdapterRetrySendGiftTask(owner, message);
   }

   @Override
   public void call() {
      this.owner.retrySendGift(this.message);
   }
}
