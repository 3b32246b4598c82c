package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment$13;

/**
 * Runnable that calls ChatFragment$13.runTask on the owner captured at creation.
 */
public final class FragmentThirteenTask implements Runnable {
   private final ChatFragment$13 owner;

   private FragmentThirteenTask(ChatFragment$13 owner) {
      this.owner = owner;
   }

   public static Runnable create(ChatFragment$13 owner) {
      return new FragmentThirteenTask(owner);
   }

   @Override
   public void run() {
      ChatFragment$13.runTask(this.owner);
   }
}
