package unnamed;

import rx.functions.Action1;

/**
 * Shared stateless Action1 that passes each emitted Throwable to ChatAdapter.logPreviewError.
 */
final class ChatAdapterErrorHandler implements Action1 {
   private static final ChatAdapterErrorHandler instance = new ChatAdapterErrorHandler();

   private ChatAdapterErrorHandler() {
   }

   public static Action1 getInstance() {
      return instance;
   }

   @Override
   public void call(Object value) {
      ChatAdapter.logPreviewError((Throwable)value);
   }
}
