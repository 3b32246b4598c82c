package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment$4;

/**
 * Runnable that carries one text value to ChatFragment$4.handleText; the text is fixed when the
 * task is created.
 */
public final class FragmentFourTask implements Runnable {
   private final ChatFragment$4 owner;
   private final String text;

   private FragmentFourTask(ChatFragment$4 owner, String text) {
      this.owner = owner;
      this.text = text;
   }

   public static Runnable create(ChatFragment$4 owner, String text) {
      return new FragmentFourTask(owner, text);
   }

   @Override
   public void run() {
      ChatFragment$4.handleText(this.owner, this.text);
   }
}
