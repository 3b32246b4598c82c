package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragmentJoinRoomCallback;

/**
 * Runnable that carries one text value to ChatFragmentJoinRoomCallback.dispatchTip; the text is fixed when
 * the task is created.
 */
public final class FragmentFourTask implements Runnable {
   private final ChatFragmentJoinRoomCallback owner;
   private final String text;

   private FragmentFourTask(ChatFragmentJoinRoomCallback owner, String text) {
      this.owner = owner;
      this.text = text;
   }

   public static Runnable create(ChatFragmentJoinRoomCallback owner, String text) {
      return new FragmentFourTask(owner, text);
   }

   @Override
   public void run() {
      ChatFragmentJoinRoomCallback.dispatchTip(this.owner, this.text);
   }
}
