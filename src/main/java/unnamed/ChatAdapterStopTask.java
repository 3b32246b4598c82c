/*
 * Shared stateless Runnable whose run calls the static ChatAdapter.releaseVoice; getInstance
 * always hands back one instance.
 */
package unnamed;

final class ChatAdapterStopTask implements Runnable {
   private static final ChatAdapterStopTask instance = new ChatAdapterStopTask();

   private ChatAdapterStopTask() {
   }

   public static Runnable getInstance() {
      return instance;
   }

   @Override
   public void run() {
      ChatAdapter.releaseVoice();
   }
}
