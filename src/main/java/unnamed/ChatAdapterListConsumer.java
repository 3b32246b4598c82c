package unnamed;

import rx.functions.Action1;
import java.util.List;

/**
 * Action1 that hands the captured message, the captured list and the emitted List to
 * ChatAdapter.openPreviewActivity; the emitted value must be a List.
 */
final class ChatAdapterListConsumer implements Action1 {
   private final ChatAdapter owner;
   private final GroupChatMessage message;
   private final List items;

   private ChatAdapterListConsumer(ChatAdapter owner, GroupChatMessage message, List items) {
      this.owner = owner;
      this.message = message;
      this.items = items;
   }

   public static Action1 create(ChatAdapter owner, GroupChatMessage message, List items) {
      return new ChatAdapterListConsumer(owner, message, items);
   }

   @Override
   public void call(Object value) {
      this.owner.openPreviewActivity(this.message, this.items, (List)value);
   }
}
