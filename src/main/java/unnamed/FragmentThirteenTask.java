package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragmentQuizCallback;

/**
 * Runnable that calls ChatFragmentQuizCallback.dispatchUpdateQuiz on the owner captured at creation.
 */
public final class FragmentThirteenTask implements Runnable {
   private final ChatFragmentQuizCallback owner;

   private FragmentThirteenTask(ChatFragmentQuizCallback owner) {
      this.owner = owner;
   }

   public static Runnable create(ChatFragmentQuizCallback owner) {
      return new FragmentThirteenTask(owner);
   }

   @Override
   public void run() {
      ChatFragmentQuizCallback.dispatchUpdateQuiz(this.owner);
   }
}
