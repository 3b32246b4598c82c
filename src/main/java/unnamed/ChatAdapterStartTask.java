/*
 * Shared stateless Runnable that calls the static ChatAdapter.closeVoiceFile; getInstance always
 * returns the same instance.
 */
package unnamed;

final class ChatAdapterStartTask implements Runnable {
   private static final ChatAdapterStartTask instance = new ChatAdapterStartTask();

   private ChatAdapterStartTask() {
   }

   public static Runnable getInstance() {
      return instance;
   }

   @Override
   public void run() {
      ChatAdapter.closeVoiceFile();
   }
}
