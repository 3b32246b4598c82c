/*
 * RxJava Action1 that calls ChatAdapter.onMenuItemClick with the flag, message, index and text
 * fixed at creation, followed by the emitted value as the last argument.
 */
package unnamed;

import rx.functions.Action1;

final class ChatAdapterIndexedCallback implements Action1 {
   private final ChatAdapter owner;
   private final boolean flag;
   private final GroupChatMessage message;
   private final int index;
   private final String text;

   private ChatAdapterIndexedCallback(ChatAdapter owner, boolean flag, GroupChatMessage message, int index, String text) {
      this.owner = owner;
      this.flag = flag;
      this.message = message;
      this.index = index;
      this.text = text;
   }

   public static Action1 create(ChatAdapter owner, boolean flag, GroupChatMessage message, int index, String text) {
      return new ChatAdapterIndexedCallback(owner, flag, message, index, text);
   }

   @Override
   public void call(Object value) {
      // The emitted value must be an Integer or null; a value of any other type throws
      // ClassCastException before the owner is called.
      this.owner.onMenuItemClick(this.flag, this.message, this.index, this.text, (Integer)value);
   }
}
