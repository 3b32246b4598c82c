/*
 * Shared stateless Func1 that maps each emitted GroupChatMessage to the result of
 * ChatAdapter.isImageChat; one instance serves all callers.
 */
package unnamed;

import rx.functions.Func1;

final class ChatAdapterKeyExtractor implements Func1 {
   private static final ChatAdapterKeyExtractor instance = new ChatAdapterKeyExtractor();

   private ChatAdapterKeyExtractor() {
   }

   public static Func1 getInstance() {
      return instance;
   }

   @Override
   public Object call(Object value) {
      return ChatAdapter.isImageChat((GroupChatMessage)value);
   }
}
