package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragmentJoinRoomCallback;

/**
 * Runnable that carries one text value to ChatFragmentJoinRoomCallback.dispatchTip; the text is fixed when
 * the task is created.
 */
public final class ChatJoinTipTask implements Runnable {
   private final ChatFragmentJoinRoomCallback owner;
   private final String text;

   private ChatJoinTipTask(ChatFragmentJoinRoomCallback owner, String text) {
      this.owner = owner;
      this.text = text;
   }

   public static Runnable create(ChatFragmentJoinRoomCallback owner, String text) {
      return new ChatJoinTipTask(owner, text);
   }

   @Override
   public void run() {
      ChatFragmentJoinRoomCallback.dispatchTip(this.owner, this.text);
   }
}
